// Stand-in for RxHttp's HttpStatusCodeException (not served here): a reply whose status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String result;

    public HttpStatusCodeException(int statusCode, String requestUrl, String result) {
        super(statusCode + " " + requestUrl);
        this.statusCode = statusCode;
        this.result = result;
    }

    public int getStatusCode() { return statusCode; }

    /** The body of the reply. */
    public String getResult() { return result; }
}
