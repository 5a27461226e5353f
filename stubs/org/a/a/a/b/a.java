// Stand-in for the obfuscated digest helper org.a.a.a.b.a (commons-codec's DigestUtils): each
// method returns the lower-case hex digest of the string's UTF-8 bytes, handed on to
// org.apache.commons.codec.digest.DigestUtils. The callers do not tell which digest each name is;
// c is taken as MD5 and e as SHA-1 (the order those digests have in DigestUtils).
package org.a.a.a.b;

import org.apache.commons.codec.digest.DigestUtils;

public class a {
    public static String c(String data) {
        return DigestUtils.md5Hex(data);
    }

    public static String e(String data) {
        return DigestUtils.sha1Hex(data);
    }
}
