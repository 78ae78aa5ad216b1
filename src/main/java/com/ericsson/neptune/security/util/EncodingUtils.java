package com.ericsson.neptune.security.util;

import java.net.HttpURLConnection;

import org.apache.commons.lang.StringUtils;

/**
 * Utility class that helps identifying encoding
 */
public class EncodingUtils {

    /**
     * Tries to find encoding format from HTTP response header under 'Content-Type' to produce Java encoding string
     *
     * @param urlConn
     *            received URL connection response
     * @return if found returns encoding (or empty string)
     */
    public static String findResponseEncoding(HttpURLConnection urlConn) {
        String encoding = StringUtils.EMPTY;
        // Content-Type=text/html;charset=UTF-8
        final String contentType = urlConn.getContentType();
        if (StringUtils.isNotBlank(contentType)) {
            // Removing all whitespace lets "text/html; charset=utf-8" yield "charset=utf-8", which
            // matches the prefix below.
            final String noWSAllContentType = contentType.replaceAll("\\s+", "");
            final String values[] = noWSAllContentType.split(";");
            for (String value : values) {
                if (StringUtils.startsWithIgnoreCase(value, "charset=")) {
                    // Limit 2 splits at the first '=' only, so valuePair[1] always exists, even if
                    // empty.
                    final String[] valuePair = value.split("=", 2);
                    encoding = valuePair[1].toUpperCase();
                    break;
                }
            }
        }
        return StringUtils.trimToEmpty(encoding);
    }
}
