/*
 * Looks up a cached command reply for a request, delivers it to a response handler, and then
 * removes the cache entry. run fetches the cached command by the entry's key and matches it
 * against the request. It reports either success or a miss error, and the removal runs whether or
 * not a callback was supplied.
 */
package app.bluetooth.events;

import app.ble.command.PacketDispatcher;
import app.protocol.BaseError;
import app.protocol.BasePacket;
import app.protocol.CommandBase;

import cache.CacheEntry;
import callbacks.ErrorCallback;

public final class CacheLookupTask implements Runnable {

    public final CommandManager.ErrorHolder owner;
    public final ErrorCallback callback;
    public final BasePacket request;
    public final CacheEntry cacheItem;
    public final BasePacket removeRequest;

    public CacheLookupTask(CommandManager.ErrorHolder owner, ErrorCallback callback, BasePacket request, CacheEntry cacheItem, BasePacket removeRequest) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.cacheItem = cacheItem;
        this.removeRequest = removeRequest;
    }

    @Override
    public final void run() {
        // The callback is cast to CommandResponseHandler below, so it must be one; a null callback
        // skips delivery but still clears the cache.
        if (this.callback != null) {
            // The request is matched against whatever getCacheCommand returns for this key, and a
            // null result counts as a miss.
            CommandBase result = CommandMatcher.match(this.request, this.owner.outer.manager.getCacheCommand(this.cacheItem.key, this.request));
            if (result == null) {
                // A miss becomes error code 12293 routed through handleError, so the handler's
                // onError fires instead of onSuccess.
                BaseError error = PacketDispatcher.newResult(12293);
                ((CommandResponseHandler) this.callback).handleError(error);
            } else {
                ((CommandResponseHandler) this.callback).handleResponse(result);
            }
        }
        // Очистка кеша
        this.owner.outer.manager.removeCacheCommand(this.cacheItem.key, this.removeRequest);
    }

}
