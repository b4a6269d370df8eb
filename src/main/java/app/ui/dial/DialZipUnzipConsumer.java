/*
 * Reactive consumer that runs after a dial zip download. It unzips directory/zipName into
 * directory/folderName and builds a local record from the server entry at position in the
 * fragment's zipInfos. It then adds that record to the fragment's local list, adapter and
 * database. position must still index the same entry in zipInfos as when the download began, since
 * every field is read from it.
 */
package app.ui.dial;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.dial.PicUtils;
import com.yc.pedometer.dial.ZipUtils;
import com.yc.pedometer.utils.LogUtils;

import java.io.IOException;
import java.util.Collections;

import storage.DatabaseHolder;

public final class DialZipUnzipConsumer implements io.reactivex.functions.Consumer {
    public final CustomWatchFragment fragment;
    public final String directory;
    public final String zipName;
    public final String folderName;
    public final int position;

    public DialZipUnzipConsumer(CustomWatchFragment fragment, String directory, String zipName, String folderName, int position) {
        this.fragment = fragment;
        this.directory = directory;
        this.zipName = zipName;
        this.folderName = folderName;
        this.position = position;
    }

    @Override
    public final void accept(Object o) throws IOException {
        Integer p = (Integer) o;
        LogUtils.d("CustomWatchFragment", "下载完成，开始解压 " + p);
        // Extraction must finish before the preview lookup below, which searches the unpacked
        // folder.
        ZipUtils.UnZipFolder(directory + "/" + zipName, directory + "/" + folderName);
        DialZipPreInfo localDialZipPreInfo = new DialZipPreInfo();
        localDialZipPreInfo.setId(fragment.zipInfos.get(position).getId());
        localDialZipPreInfo.setType(fragment.zipInfos.get(position).getType());
        localDialZipPreInfo.setDpi(fragment.zipInfos.get(position).getDpi());
        localDialZipPreInfo.setFile(fragment.zipInfos.get(position).getFile());
        localDialZipPreInfo.setNote(fragment.zipInfos.get(position).getNote());
        localDialZipPreInfo.setCreatetime(fragment.zipInfos.get(position).getCreatetime());
        localDialZipPreInfo.setBitmap(PicUtils.getInstance().getDefaultPreviewSDPath(directory + "/" + folderName));
        localDialZipPreInfo.setFolderDial(directory + "/" + folderName);
        localDialZipPreInfo.setPathStatus(1);
        fragment.localDialInfos.add(localDialZipPreInfo);
        // The list is sorted by the records' own ordering before the adapter gets it, so the new
        // dial appears in sorted position rather than at the end.
        Collections.sort(fragment.localDialInfos);
        fragment.adapter.dialogs = fragment.localDialInfos;
        fragment.adapter.notifyDataSetChanged();
        DatabaseHolder.getInstance(fragment.context)
                .insertDialZipPreInfo(localDialZipPreInfo);
    }
}
