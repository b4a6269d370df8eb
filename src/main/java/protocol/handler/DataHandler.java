package protocol.handler;

/** Handler of the RCSP stack's data; its list results reach a ResultListener. */
public class DataHandler {
}
