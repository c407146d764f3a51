// Part of the stand-in server (see StubServer): one request as the handlers read it — its path,
// its parameters (query string, x-www-form-urlencoded body, text parts of a multipart body), its
// uploaded files and the session token the app sends in the x-access-token header.
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** An uploaded file of a multipart body. */
    public static final class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final String token;
    public final Map<String, Part> files = new HashMap<>();
    private final Map<String, List<String>> params = new HashMap<>();

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        token = exchange.getRequestHeaders().getFirst("x-access-token");
        addForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            addMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** The first value of the parameter, or null. */
    public String get(String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    /** Every value of the parameter (a repeated field, e.g. an array). */
    public List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<String>() : values;
    }

    /** The parameter as a number; a missing or malformed one is an error answer. */
    public int getInt(String name) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "参数错误：" + name);
        }
    }

    private void add(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            params.put(name, values = new ArrayList<>());
        }
        values.add(value);
    }

    private void addForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body on its boundary; the bytes are kept through ISO-8859-1. */
    private void addMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                files.put(name, new Part(filename, bytes));
            } else if (name != null) {
                add(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            start = headers.indexOf(";" + name + "=\"");
        }
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
