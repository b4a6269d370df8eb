/*
 * Sends a command through bleOperate. Type 0 sends directly, and any other type first reads the
 * user id from the app configuration's user bean.
 */
package app.devicesdk;

public final class PersonInfoTask implements Runnable {

    public final int           type;
    public final UteSdkManager manager;

    public PersonInfoTask(final UteSdkManager manager, final int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
        case 0:
            manager.bleOperate.send(new byte[]{});
            break;
        default:
            final int userId = manager.appConfigs.getUserBean()
                                                 .getUserId();
            manager.bleOperate.send(new byte[]{});
            break;
        }
    }

}
