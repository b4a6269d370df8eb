package app.util;

import com.luck.picture.lib.config.PictureMimeType;

import top.zibin.luban.CompressionPredicate;

/**
 * 描述: 压缩文件筛选默认实现
 */
public final class DefaultCompressFilter implements CompressionPredicate {
    /** Local images are compressed, except GIFs. */
    @Override
    public boolean apply(String path) {
        return !PictureMimeType.isHasHttp(path) && !PictureMimeType.isUrlHasGif(path);
    }
}
