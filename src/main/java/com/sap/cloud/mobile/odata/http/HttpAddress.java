/*
 * Holds a URL split into scheme, authority, host, port, path, query and fragment, and builds such
 * values from text with parse. parse removes the fragment at the first '#', then the query at the
 * first '?', and only then looks for '://' to choose between an absolute and a relative result.
 * toString and pathAndQuery reassemble the parts. relativeTo resolves a relative address against
 * an absolute base by building a new URL string and parsing it again. The setters are plain
 * assignments with no checks.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

public class HttpAddress
{

    /**
     * True for addresses parsed with a scheme; schemeAndAuthority returns "" when false.
     */
    private boolean absolute_ = false;

    /**
     * Text between '://' and the next '/', port included as written; null for relative addresses.
     */
    private String authority_;

    /**
     * Kept with its leading '#', for example "#top"; parse stores "" when there is none.
     */
    private String fragment_;

    private String host_ = "";

    /**
     * At least "/" for absolute addresses; for relative ones, whatever remains after the query and
     * fragment are cut off.
     */
    private String path_;

    /**
     * 80 for http and 443 for https unless the authority names a port; 0 for relative addresses.
     */
    private int port_ = 0;

    /**
     * Kept with its leading '?', so pathAndQuery can join it straight onto the path.
     */
    private String query_;

    private String scheme_ = "";

    public final boolean getAbsolute()
    {
        return absolute_;
    }

    public final String getAuthority()
    {
        return authority_;
    }

    public final String getFragment()
    {
        return fragment_;
    }

    public final String getHost()
    {
        return host_;
    }

    public final String getPath()
    {
        return path_;
    }

    public final int getPort()
    {
        return port_;
    }

    public final String getQuery()
    {
        return query_;
    }

    public final String getScheme()
    {
        return scheme_;
    }

    /**
     * Only looks for the substring '://' anywhere in the text; it checks neither the scheme nor
     * the rest of the URL.
     */
    public static boolean isAbsolute(String url)
    {
        return (StringFunction.indexOf(url, "://") != -1);
    }

    public static boolean isRelative(String url)
    {
        return !HttpAddress.isAbsolute(url);
    }

    /**
     * Scheme required: a relative string such as "a/b" throws HttpException.
     */
    public static HttpAddress parse(String url)
    {
        return HttpAddress.parse(url, true);
    }

    public static HttpAddress parse(String url, boolean requireScheme)
    {
        // Empty input is rejected before any splitting.
        if (StringOperator.equal(url, "")) {
            throw HttpException.withMessage("URL is an empty string.");
        }
    
        String localUrl = url;
    
        String fragment = "";
        int fragmentBegin = StringFunction.indexOf(localUrl, "#");
        if (fragmentBegin != -1) {
            fragment = StringFunction.substring(localUrl, fragmentBegin);
            localUrl = StringFunction.substring(localUrl, 0, fragmentBegin);
        }
    
        String query = "";
        int queryBegin = StringFunction.indexOf(localUrl, "?");
        if (queryBegin != -1) {
            query = StringFunction.substring(localUrl, queryBegin);
            localUrl = StringFunction.substring(localUrl, 0, queryBegin);
        }
    
        String absoluteUrl = localUrl;
        String scheme = "";
        int port = 0;
        String authority = null;
        String host = "";
    
        int authorityBegin = StringFunction.indexOf(absoluteUrl, "://");
        // Without '://', the remaining text becomes the path of a relative address with scheme "",
        // port 0 and null authority, unless a scheme is required.
        if (authorityBegin == -1) {
            if (requireScheme) {
                throw HttpException.withMessage("Missing URL scheme.");
            }
    
            return _new1(absoluteUrl, fragment, scheme, port, false, authority, query, host);
        }
    
        scheme = StringFunction.substring(absoluteUrl, 0, authorityBegin);
        // Only http and https are accepted; the default port set here is replaced if the authority
        // names one.
        if (StringOperator.equal(scheme, "http")) {
            port = 80;
        }
    
        else if (StringOperator.equal(scheme, "https")) {
            port = 443;
        }
    
        else {
            throw HttpException.withMessage(CharBuffer.join3("Unsupported URL scheme: ", scheme, "."));
        }
    
        // The path starts at the first '/' after '://'; if there is none, everything after the
        // scheme is authority.
        int path = StringFunction.indexOf(absoluteUrl, "/", authorityBegin + 3);
        if (path == -1) {
            path = absoluteUrl.length();
        }
    
        authority = StringFunction.substring(absoluteUrl, authorityBegin + 3, path);
        String redirection = StringFunction.substring(absoluteUrl, path);
        // The last ':' separates a port only when no ']' follows it, so "[::1]:8080" gives host
        // "[::1]" and port 8080, while "[::1]" alone keeps the default port.
        int portBegin = StringFunction.lastIndexOf(authority, ":");
        if ((portBegin == -1) || (StringFunction.indexOf(authority, "]", portBegin) != -1)) {
            host = authority;
        }
    
        else {
            host = StringFunction.substring(authority, 0, portBegin);
            String portString = StringFunction.substring(authority, portBegin + 1);
            if (NumberParser.isInt(portString)) {
                port = SchemaFormat.toInt(portString);
            }
    
            else {
                port = 0;
            }
    
            if (host.length() == 0 || port == 0) {
                throw HttpException.withMessage(CharBuffer.join2("Invalid authority: ", authority));
            }
        }
    
        if (redirection.length() == 0) {
            redirection = "/";
        }
    
        return _new1(redirection, fragment, scheme, port, true, authority, query, host);
    }

    /**
     * Null parts count as empty, so addresses built through the setters still work; the fragment
     * is left out.
     */
    public String pathAndQuery()
    {
        String query = (this.getQuery() != null) ? this.getQuery()
            : "";
        String path = (this.getPath() != null) ? this.getPath()
            : "";
        return CharBuffer.join2(path, query);
    }

    /**
     * Absolute addresses come back unchanged; base is used only for relative ones and should be
     * absolute.
     */
    public HttpAddress relativeTo(HttpAddress base)
    {
        if (this.getAbsolute()) {
            return this;
        }
    
        String path = this.getPath();
        if (path != null && StringFunction.startsWith(path, "/")) {
            return HttpAddress.parse(CharBuffer.join2(base.schemeAndAuthority(), this.pathAndQuery()));
        }
    
        String baseUrl = base.toString();
        String relativeUrl = this.toString();
        if (StringFunction.startsWith(relativeUrl, "../")) {
            baseUrl = StringFunction.removeSuffix(baseUrl, "/");
            while (StringFunction.startsWith(relativeUrl, "../")) {
                baseUrl = StringFunction.beforeLast(baseUrl, "/");
                if (StringFunction.endsWith(baseUrl, ":/")) {
                    throw HttpException.withMessage(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Cannot apply relative URL '", ObjectFunction.toString(this)), "' to '", ObjectFunction.toString(base)), "'."));
                }
    
                relativeUrl = StringFunction.slice(relativeUrl, 3);
            }
    
            relativeUrl = CharBuffer.join2("/", relativeUrl);
        }
    
        return HttpAddress.parse(CharBuffer.join2(baseUrl, relativeUrl));
    }

    public String schemeAndAuthority()
    {
        if (this.getAbsolute()) {
            if (this.getAuthority() != null) {
                return CharBuffer.join3(this.getScheme(), "://", this.getAuthority());
            }
    
            return CharBuffer.join5(this.getScheme(), "://", this.getHost(), ":", IntFunction.toString(this.getPort()));
        }
    
        else {
            return "";
        }
    }

    public final void setAbsolute(boolean absolute)
    {
        absolute_ = absolute;
    }

    public final void setAuthority(String authority)
    {
        authority_ = authority;
    }

    public final void setFragment(String fragment)
    {
        fragment_ = fragment;
    }

    public final void setHost(String host)
    {
        host_ = host;
    }

    public final void setPath(String path)
    {
        path_ = path;
    }

    public final void setPort(int port)
    {
        port_ = port;
    }

    public final void setQuery(String query)
    {
        query_ = query;
    }

    public final void setScheme(String scheme)
    {
        scheme_ = scheme;
    }

    /**
     * Because query and fragment keep their delimiters, printing an address from parse gives back
     * the input text, except that an empty path comes back as "/".
     */
    public String toString()
    {
        String query = (this.getQuery() != null) ? this.getQuery()
            : "";
        String path = (this.getPath() != null) ? this.getPath()
            : "";
        String fragment = (this.getFragment() != null) ? this.getFragment()
            : "";
        return CharBuffer.join4(this.schemeAndAuthority(), path, query, fragment);
    }

    private static HttpAddress _new1(String path, String fragment, String scheme, int port, boolean absolute, String authority, String query, String host)
    {
        HttpAddress self = new HttpAddress();
        self.setPath(path);
        self.setFragment(fragment);
        self.setScheme(scheme);
        self.setPort(port);
        self.setAbsolute(absolute);
        self.setAuthority(authority);
        self.setQuery(query);
        self.setHost(host);
        return self;
    }

}
