package app.util;

import compress.CompressFilter;

/**
 * 描述: 压缩文件筛选默认实现
 */
public final class DefaultCompressFilter implements CompressFilter {
}
