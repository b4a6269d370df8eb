/*
 * Answers orientation and type questions about an image by letting several header parsers look at
 * the same bytes in turn, each starting from the beginning. Stream inputs that cannot mark are
 * wrapped; the stream is then marked once before the loop and reset after every parser. The buffer
 * variant rewinds instead. A null input returns -1 or UNKNOWN without asking any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import support.SportProgressCallBackImpl;
import util.Buffers;

/**
 * Each helper asks the parsers in list order and returns the first answer that is not the
 * "unknown" value. An empty list gives that value straight away.
 */
public final class ImageHeaderParserUtils {
    /**
     * The same SportProgressCallBackImpl goes to the wrapping stream and to every parser call.
     */
    public static int getOrientation(@NonNull SportProgressCallBackImpl sportProgressCallBackImpl, @Nullable InputStream inputStream, @NonNull List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers read ahead, so the stream must support mark/reset. Other streams are wrapped in
        // a buffered stream that does.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, sportProgressCallBackImpl);
        }
        // Every parser may read up to this many bytes before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        // E.g. parsers answering -1 and then 6 give 6, and a third parser is never asked.
        for (int i = 0; i < size; i++) {
            int result;
            // There is no catch, so an exception from a parser still resets the stream but then
            // leaves this method, and the remaining parsers are skipped.
            try {
                // The list is raw, so an element that is not an ImageHeaderParser fails this cast
                // with ClassCastException.
                result = ((ImageHeaderParser) list.get(i)).c(inputStream, sportProgressCallBackImpl);
            } finally {
                // Runs even when a parser throws, so the next parser and the caller start from the
                // marked position.
                inputStream.reset();
            }
            // -1 means this parser could not tell, so the loop tries the next one.
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> imageHeaderParsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int n = imageHeaderParsers.size();

            ImageHeaderParser.ImageType imageType;
            for (int i = 0; i < n; ++i) {
                Object imageHeaderParser = imageHeaderParsers.get(i);

                try {
                    // As with streams, an exception from a parser ends the search once the buffer
                    // has been rewound.
                    imageType = ((ImageHeaderParser)imageHeaderParser).getType(byteBuffer);
                } finally {
                    // Runs after every parser, even on an exception, so each parser reads the
                    // buffer from the same starting point.
                    Buffers.rewind(byteBuffer);
                }

                // UNKNOWN means keep trying. If every parser gives UNKNOWN, the result is UNKNOWN
                // too.
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull SportProgressCallBackImpl sportProgressCallBackImpl, @Nullable InputStream inputStream, @NonNull List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, sportProgressCallBackImpl);
        }
        // Every parser may read up to this many bytes before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType imageType;
        for (int i = 0; i < size; i++) {
            try {
                imageType = ((ImageHeaderParser) list.get(i)).getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
