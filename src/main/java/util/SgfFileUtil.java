package util;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads SGF files, whose charset varies (GBK and UTF-8 are common).
 */
public final class SgfFileUtil {
    private static final String DEFAULT_CHARSET = "UTF-8";

    private SgfFileUtil() {
    }

    /**
     * The charset juniversalchardet detects in the file; UTF-8 when it detects none or the file
     * can't be read.
     */
    public static String detectCharset(File file) {
        try (InputStream in = new FileInputStream(file)) {
            String charset = UniversalDetector.detectCharset(in);
            return charset != null ? charset : DEFAULT_CHARSET;
        } catch (IOException e) {
            return DEFAULT_CHARSET;
        }
    }

    /**
     * The whole stream decoded with the charset; the stream is closed.
     */
    public static String readText(InputStream in, String charset) throws IOException {
        try (Reader reader = new InputStreamReader(in, charset)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
            return text.toString();
        }
    }
}
