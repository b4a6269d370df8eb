package app.request.handler;

public final class ErrorIgnoringConsumer implements ca.f_2 {
    @Override
    public final void accept(Object o) throws Exception {
        final Throwable t = (Throwable)o;
    }
}
