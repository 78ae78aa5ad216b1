import java.net.HttpURLConnection;
import java.net.URL;

import com.ericsson.neptune.security.util.EncodingUtils;

/**
 * Prints the encoding of the response from the URL given as argument
 */
public class Example {

    public static void main(String[] args) throws Exception {
        HttpURLConnection urlConn = (HttpURLConnection) new URL(args[0]).openConnection();
        System.out.println(EncodingUtils.findResponseEncoding(urlConn));
    }
}
