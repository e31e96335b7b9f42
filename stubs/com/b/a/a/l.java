// Stand-in for Volley, which is not served here: a GET request for text, in the charset that
// the response names (UTF-8 when it names none).
package com.b.a.a;

import com.b.a.m;
import com.b.a.n;
import com.b.a.p;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class l extends n {
    private final p.b_2 listener;

    public l(String url, p.b_2 listener, p.a_2 errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Object parseResponse(byte[] body, String contentType) throws m {
        String charset = "UTF-8";
        if (contentType != null && contentType.contains("charset=")) {
            charset = contentType.substring(contentType.indexOf("charset=") + 8).split(";")[0].trim();
        }
        try {
            return Charset.forName(charset).newDecoder().decode(ByteBuffer.wrap(body)).toString();
        } catch (CharacterCodingException | IllegalArgumentException ex) {
            throw new m(ex);
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.a(response);
    }
}
