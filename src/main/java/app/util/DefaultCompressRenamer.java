package app.util;

import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.OnRenameListener;

/**
 * 描述: 默认压缩重命名实现
 */
public final class DefaultCompressRenamer implements OnRenameListener {
    /** A new time-stamped name that keeps the file's extension. */
    @Override
    public String rename(String filePath) {
        int dot = filePath.lastIndexOf('.');
        return DateUtils.getCreateFileName("CMP_") + (dot != -1 ? filePath.substring(dot) : ".jpg");
    }
}
