// Stand-in for the Backendless server, which can't be had here: answers the real Backendless SDK's
// AMF calls PersistenceService.first/find with rows read from a data folder of TSV files, and serves
// GET .../files/media.zip zipped from the folder's media/*.jpg. Needs the backendless SDK jar on the
// classpath (its weborb classes read and write AMF). Bound to 127.0.0.1 only.
package net.lanvilor.tour.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import weborb.message.Body;
import weborb.message.Header;
import weborb.message.Message;
import weborb.reader.MessageDataReader;
import weborb.types.IAdaptingType;
import weborb.util.io.Serializer;
import weborb.v3types.AckMessage;
import weborb.v3types.ErrMessage;
import weborb.v3types.ReqMessage;

public class BackendlessServer implements Closeable {
    static final String[] TABLES = {"AppStatus", "WalkPoint", "LocationPoint", "Picture", "Post"};
    static final String SERVICE = "com.backendless.services.persistence.PersistenceService";

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    /** Reads the data folder, then serves on 127.0.0.1:port (0 = any free port). */
    public static BackendlessServer start(int port, File dataDir) throws IOException {
        return new BackendlessServer(port, dataDir);
    }

    private BackendlessServer(int port, File dataDir) throws IOException {
        try {
            Class.forName("weborb.client.WeborbClient"); // its static block maps the flex.messaging names
        } catch (ClassNotFoundException e) {
            throw new IOException("the Backendless SDK jar is not on the classpath", e);
        }
        if (!dataDir.isDirectory()) throw new IOException("no data folder " + dataDir);
        this.dataDir = dataDir;
        for (String t : TABLES) tables.put(t, readTable(new File(dataDir, t + ".tsv")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** A snapshot of the log: one entry per request handled, oldest first. */
    public List<String> requests() { synchronized (log) { return new ArrayList<>(log); } }

    public void close() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) { System.err.println("usage: BackendlessServer port dataDir"); System.exit(2); }
        System.out.println(start(Integer.parseInt(args[0]), new File(args[1])).url());
    }

    // A row file (UTF-8): lines starting with # are comments; a header line of name or name:type
    // (string, int, double, bool, date), then tab-separated rows; an empty cell is left out of the
    // row. A date is ISO-8601 (2026-05-01T10:00:00Z) or epoch millis. No file = empty table.
    static List<Map<String, Object>> readTable(File f) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!f.exists()) return rows;
        List<String> lines = new ArrayList<>();
        for (String l : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) if (!l.startsWith("#")) lines.add(l);
        if (lines.isEmpty()) return rows;
        String[] head = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length && i < cells.length; i++) {
                if (cells[i].isEmpty()) continue;
                String[] nt = head[i].split(":", 2);
                try {
                    row.put(nt[0], value(nt.length > 1 ? nt[1] : "string", cells[i]));
                } catch (RuntimeException e) {
                    throw new IOException(f + ": bad " + head[i] + " value '" + cells[i] + "': " + e.getMessage());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    static Object value(String type, String s) {
        switch (type) {
            case "string": return s;
            case "int": return Integer.valueOf(s);
            case "double": return Double.valueOf(s);
            case "bool":
                if (!s.equals("true") && !s.equals("false")) throw new IllegalArgumentException("not true/false");
                return Boolean.valueOf(s);
            case "date": return s.matches("-?\\d+") ? new Date(Long.parseLong(s)) : Date.from(Instant.parse(s));
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST") && path.matches("/[^/]+/[^/]+/binary")) {
                byte[] out;
                try {
                    out = amf(ex.getRequestBody());
                } catch (Exception e) { // still a fault the SDK hands on: a bare HTTP 500 would be lost
                    out = reply(fault(null, "fault " + e, "1000", "Stand-in server error: " + e));
                }
                ex.getResponseHeaders().set("Content-Type", "application/x-amf");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
            } else if (method.equals("GET") && path.matches("/[^/]+/[^/]+/files/media\\.zip")) {
                byte[] out = mediaZip();
                log.add("GET media.zip");
                ex.getResponseHeaders().set("Content-Type", "application/zip");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
            } else {
                log.add("404 " + method + " " + path);
                ex.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            log.add("error " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    // Reads one AMF request, answers an AckMessage with the rows, or an ErrMessage (fault).
    private byte[] amf(InputStream in) throws Exception {
        Message req = new MessageDataReader().readMessage(in);
        Body body = req.getRequestBodies()[0];
        Object data = body.getDataObject();
        if (data instanceof Object[]) data = ((Object[]) data)[0];
        Object msg = data instanceof IAdaptingType ? ((IAdaptingType) data).defaultAdapt() : data;
        if (!(msg instanceof ReqMessage)) return reply(fault(null, "fault not a remoting request", "1000", "Not a remoting request"));
        ReqMessage r = (ReqMessage) msg;
        Object[] args = r.body.body instanceof Object[] ? (Object[]) r.body.body : new Object[0];
        if (args.length == 1 && args[0] instanceof Object[]) args = (Object[]) args[0];
        String op = r.operation, table = args.length > 0 ? String.valueOf(adapt(args[0], null)) : "?";
        String what = op + " " + table;
        if (!SERVICE.equals(r.source))
            return reply(fault(r, "fault " + r.source + " " + op, "1001", "Unknown service " + r.source));
        if (!tables.containsKey(table))
            return reply(fault(r, "fault " + what, "1009", "Table not found by name '" + table + "'"));
        List<Map<String, Object>> rows = rows(table);
        // Returns the first row in file order, while Backendless returns the object with the
        // earliest created time, so the two agree only when rows are listed in created order.
        if ("first".equals(op)) {
            if (rows.isEmpty()) return reply(fault(r, "fault " + what + ": empty", "1010", "No object found in table " + table));
            log.add(what);
            return reply(ack(r, rows.get(0)));
        }
        if ("find".equals(op)) {
            int size = 10, offset = 0;
            Object q = args.length > 1 ? adapt(args[1], Map.class) : null;
            // Only pageSize and offset are read from the query. Any where clause or sort order in
            // it is ignored, while Backendless filters and sorts the rows before paging them.
            if (q instanceof Map) {
                Object ps = ((Map<?, ?>) q).get("pageSize"), of = ((Map<?, ?>) q).get("offset");
                if (ps instanceof Number) size = ((Number) ps).intValue();
                if (of instanceof Number) offset = ((Number) of).intValue();
            }
            int from = Math.min(Math.max(offset, 0), rows.size()), to = Math.min(from + Math.max(size, 0), rows.size());
            log.add(what);
            return reply(ack(r, new ArrayList<>(rows.subList(from, to))));
        }
        return reply(fault(r, "fault " + what, "1002", "Unsupported operation " + op));
    }

    static Object adapt(Object o, Class<?> to) throws Exception {
        if (!(o instanceof IAdaptingType)) return o;
        return to == null ? ((IAdaptingType) o).defaultAdapt() : ((IAdaptingType) o).adapt(to);
    }

    private static Object ack(ReqMessage r, Object result) {
        return new AckMessage(r.messageId, r.clientId, result, new Hashtable<>());
    }

    // The fault codes are this stand-in's own: 1000 server error, 1001 unknown service,
    // 1002 unsupported operation, 1009 unknown table, 1010 "first" on an empty table.
    private Object fault(ReqMessage r, String entry, String code, String text) {
        log.add(entry);
        ErrMessage e = new ErrMessage();
        e.correlationId = r == null ? null : r.messageId;
        e.faultCode = code;
        e.faultString = text;
        e.faultDetail = text;
        e.extendedData = new HashMap<String, Object>();
        return e;
    }

    private static byte[] reply(Object v3) throws Exception {
        Message m = new Message(3f, new Header[0], new Body[] {new Body("null", "/1/onResult", -1, null)});
        m.setResponseBodyData(v3);
        return Serializer.toBytes(m, 1);
    }

    // Fresh copies of a table's rows, each tagged with its class; a LocationPoint carries its
    // pictures (Picture rows whose locationPoint column names it), the link column itself not sent.
    private List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : tables.get(table)) {
            Map<String, Object> m = tagged(table, row);
            if (table.equals("LocationPoint")) {
                List<Map<String, Object>> pics = new ArrayList<>();
                for (Map<String, Object> p : tables.get("Picture"))
                    if (p.get("locationPoint") != null && p.get("locationPoint").equals(row.get("objectId"))) pics.add(tagged("Picture", p));
                m.put("pictures", pics);
            }
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> tagged(String table, Map<String, Object> row) {
        Map<String, Object> m = new HashMap<>(row);
        if (table.equals("Picture")) m.remove("locationPoint");
        m.put("___class", table);
        return m;
    }

    private byte[] mediaZip() throws IOException {
        File[] files = new File(dataDir, "media").listFiles((d, n) -> n.endsWith(".jpg"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File f : files) {
                if (!f.isFile()) continue;
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
