// Stands in for the app's HTTP backend (http://app.example/, not available): a small working server on
// 127.0.0.1 (JDK HttpServer + Gson) over Backend's store, for the tests and the start runner (same JVM) or
// from the command line (project root):
//   GSON=$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
//   javac -cp $GSON -d target/stubserver stubs/server/java/stubserver/*.java
//   java -cp target/stubserver:$GSON stubserver.StubServer [port]
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stub backend: envelope {"code","msg","data"}, paths matched without regard to case or leading slash. */
public final class StubServer {

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final Backend backend;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(Backend backend, int port) throws IOException {
        this.backend = backend;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) over a fresh store loaded from the seed file. */
    public static StubServer start(int port) {
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new StubServer(new Backend(JsonParser.parseReader(in).getAsJsonObject()), port);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot start with seed " + seed.toAbsolutePath(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Command line: optional port (default 8080); prints the base URL, logs each request and SMS code. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.backend.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- read-only views for tests

    /** The SMS code last sent to the phone by PhoneMsg and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCode(phone);
        }
    }

    /** The user with this phone as GetUserInfo answers it (UserInfo keys), or null. */
    public JsonObject registeredUser(String phone) {
        synchronized (backend) {
            return backend.registeredUser(phone);
        }
    }

    /** Every request line received, in order: method and target as sent, e.g. "GET /a?b=1". */
    public final List<String> requestLines = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Recorded check-ins in order: "endpoint", "userId", "time" and every parameter as sent. */
    public List<Map<String, String>> checkIns() {
        synchronized (backend) {
            return backend.checkIns();
        }
    }

    /** The groups the user is a member of: id to name. */
    public Map<String, String> groupsOf(String userId) {
        synchronized (backend) {
            return backend.groupsOf(userId);
        }
    }

    /** The member ids of a group, owner first; empty when there is no such group. */
    public List<String> groupMembers(String groupId) {
        synchronized (backend) {
            return backend.groupMembers(groupId);
        }
    }

    /** Uploaded files: returned path ("/Upload/Files/1.jpg") to bytes. */
    public Map<String, byte[]> uploads() {
        synchronized (backend) {
            return backend.uploads();
        }
    }

    /** The push registration id GetJiGuangRegistration_id bound to the user, or null. */
    public String registrationId(String userId) {
        synchronized (backend) {
            return backend.registrationId(userId);
        }
    }

    /** Changes the version code GetBanBen answers (the seed has 1, the app's own). */
    public void setVersionCode(int versionCode) {
        synchronized (backend) {
            backend.setVersionCode(versionCode);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Backend.Reply reply;
        try {
            Backend.Req request = parse(exchange);
            synchronized (backend) {
                reply = backend.handle(request);
            }
        } catch (Backend.Fail f) {
            reply = backend.envelope(1, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Backend.Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        reply.headers.forEach((key, value) -> exchange.getResponseHeaders().add(key, value));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Backend.Req parse(HttpExchange exchange) throws IOException {
        // the request target as sent: a path like "//AppLogin/X" is no authority here
        String target = exchange.getRequestURI().toString();
        requestLines.add(exchange.getRequestMethod() + " " + target);
        if (!target.startsWith("/")) { // absolute form http://host/path
            int slash = target.indexOf('/', target.indexOf("://") + 3);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        Backend.Req request = new Backend.Req(exchange.getRequestMethod(), Backend.normalize(path));
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(Backend.SESSION_COOKIE)) request.session = pair[1];
            }
        }
        parseForm(question < 0 ? null : target.substring(question + 1), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lowerType = type == null ? "" : type.toLowerCase();
        if (lowerType.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), request);
        } else if (body.length > 0 && (lowerType.isEmpty() || lowerType.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String parameter : contentType.split(";")) {
            String p = parameter.trim();
            if (p.toLowerCase().startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        throw new Backend.Fail("请求格式错误：缺少boundary");
    }

    /** multipart/form-data: parts with a filename go to files, the others to params. */
    private static void parseMultipart(byte[] body, String boundary, Backend.Req into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return; // closing delimiter
            int next = indexOf(body, delimiter, start);
            int headersAt = indexOf(body, headerEnd, start);
            if (next < 0 || headersAt < 0 || headersAt > next) throw new Backend.Fail("请求格式错误");
            String headers = new String(body, start, headersAt - start, StandardCharsets.UTF_8);
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            byte[] content = Arrays.copyOfRange(body, headersAt + headerEnd.length, Math.max(end, headersAt + headerEnd.length));
            String name = null, fileName = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    if (m.find()) name = m.group(1);
                    Matcher f = FILE_NAME.matcher(line);
                    if (f.find()) fileName = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) into.files.put(name, new Backend.Part(fileName, contentType, content));
                else into.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
