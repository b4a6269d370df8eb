package app.devicepage.listeners;

public final class PrintErrorConsumer implements ca.f_2 {
    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
