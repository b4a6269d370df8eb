package app.util;

import compress.CompressRenamer;

/**
 * 描述: 默认压缩重命名实现
 */
public final class DefaultCompressRenamer implements CompressRenamer {
}
