// Stand-in for the obfuscated request parameters com.a.a.a.i of an async HTTP client
// (RequestParams): keeps the key/value pairs in the order they were put and gives them
// URL-encoded in UTF-8 as "k=v&k=v" for the request.
package com.a.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class i {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public i() {
    }

    public void a(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    String encoded() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return encoded();
    }
}
