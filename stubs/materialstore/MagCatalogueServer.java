// Stand-in for the material store's catalogue server (MagDataWrapper.MAG_NET_URL, an unreachable
// host): a local HTTP server on the JDK's com.sun.net.httpserver. It answers the catalogue POST with
// the template folders it is given (each holds PuzzleInfo.xml, thumbnail.post and its images), and
// serves each folder as <name>/<name>.zip and its <name>/thumbnail.post. The request's "data" field
// is RSA-encrypted for the real server's key, which this one does not have: it is ignored.
//   java stubs/materialstore/MagCatalogueServer.java <port> <template folder>...
package materialstore;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MagCatalogueServer {

    public static void main(String[] args) throws IOException {
        List<File> folders = new ArrayList<>();
        for (int i = 1; i < args.length; i++) folders.add(new File(args[i]));
        HttpServer server = start(Integer.parseInt(args[0]), folders);
        System.out.println("Catalogue of " + folders.size() + " templates; start the app with -Dmag.net.url=http://localhost:"
                + server.getAddress().getPort() + "/getGroupMagazines");
    }

    /** Serves the folders on localhost at the port (0: a free one) until the server is stopped. */
    public static HttpServer start(int port, List<File> folders) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            System.out.println("catalogue server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = "POST".equals(exchange.getRequestMethod()) ? catalogue(base, folders)
                    : file(folders, exchange.getRequestURI().getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * {status, server_time, data}: data is 5 characters, then the Base64 of the JSON array of groups,
     * here one group whose conf lists each folder.
     */
    static byte[] catalogue(String base, List<File> folders) throws IOException {
        StringBuilder conf = new StringBuilder();
        for (int i = 0; i < folders.size(); i++) {
            File dir = folders.get(i);
            String name = dir.getName();
            String xml = new String(Files.readAllBytes(new File(dir, "PuzzleInfo.xml").toPath()), StandardCharsets.UTF_8);
            String url = base + name + "/";
            conf.append(i == 0 ? "" : ",").append("{\"uniqid\":").append(quote(name))
                    .append(",\"is_new\":1,\"is_hot\":0,\"sort_num\":").append(i + 1)
                    .append(",\"g_id\":0,\"statue\":2,\"country_code\":\"\",\"material\":{\"id\":").append(i + 1)
                    .append(",\"name\":").append(quote(name))
                    .append(",\"icon\":").append(quote(url + "thumbnail.post"))
                    .append(",\"image\":").append(quote(url + "thumbnail.post"))
                    .append(",\"data_zip\":").append(quote(url + name + ".zip"))
                    .append(",\"desc\":\"\",\"banner\":\"\",\"data_size\":").append(zip(dir).length)
                    .append(",\"data_number\":").append(tag(xml, "photoAmount", "1"))
                    .append(",\"icon_ratio\":").append(quote(tag(xml, "width", "1") + ":" + tag(xml, "height", "1")))
                    .append("}}");
        }
        String groups = "[{\"id\":1,\"name\":\"templates\",\"desc\":\"\",\"icon\":\"\",\"sort_num\":1,\"conf\":[" + conf + "]}]";
        String data = String.format("%05d", new Random().nextInt(100000))
                + Base64.getEncoder().encodeToString(groups.getBytes(StandardCharsets.UTF_8));
        return ("{\"status\":200,\"server_time\":" + System.currentTimeMillis() / 1000 + ",\"data\":\"" + data + "\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** /name/name.zip: the folder's files zipped; /name/thumbnail.post: its thumbnail; else null. */
    static byte[] file(List<File> folders, String path) throws IOException {
        for (File dir : folders) {
            String prefix = "/" + dir.getName() + "/";
            if (path.equals(prefix + dir.getName() + ".zip")) return zip(dir);
            if (path.equals(prefix + "thumbnail.post")) return Files.readAllBytes(new File(dir, "thumbnail.post").toPath());
        }
        return null;
    }

    static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File f : dir.listFiles(File::isFile)) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String tag(String xml, String tag, String missing) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">", Pattern.CASE_INSENSITIVE).matcher(xml);
        return m.find() ? m.group(1).trim() : missing;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
