// Stand-in for the app's wallpaper list server, which cannot be had here: a small HTTP server on
// localhost that answers the app's list requests with pages of the rows of wallpapers.csv and
// serves a plain placeholder thumbnail for each category. Start it from the checkout's root with
// `java stubs/server/backend/WallpaperBackend.java`.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class WallpaperBackend {
    /** The port of the URL that the app's string resources build. */
    public static final int PORT = 18086;
    static final int PAGE_SIZE = 10;
    static final String BASE_URL = "http://localhost:" + PORT;
    /** The user and password that the app sends. */
    static final String AUTHORIZATION = "Basic " + Base64.getEncoder()
            .encodeToString("YOUR_API_USER:YOUR_API_PASSWORD".getBytes(StandardCharsets.UTF_8));

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Wallpaper backend stand-in at " + BASE_URL);
    }

    /** Starts serving on {@link #PORT}; rows are "movie_id,category_id" lines of wallpapers.csv. */
    public static HttpServer start() throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/backend/wallpapers.csv"))) {
            if (!line.isBlank()) {
                rows.add(line.split(","));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/thumbnail/")) {
                send(exchange, 200, "image/png", thumbnail(path.replaceAll("\\D", "")));
            } else if (!path.endsWith("/list_movies") && !path.endsWith("/list_moviess")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // the Wallpapers tab (.../list_moviess) numbers its pages from 0, the category screen from 1
                int firstPage = path.endsWith("/list_moviess") ? 0 : 1;
                send(exchange, 200, "application/json", list(rows, form.get("category_id"),
                        Integer.parseInt(form.get("page")) - firstPage + 1).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /** One page of a category's rows, pages numbered from 1; a page past the last has status "0". */
    static String list(List<String[]> rows, String category, int page) {
        List<String[]> inCategory = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].equals(category)) {
                inCategory.add(row);
            }
        }
        int lastPage = (inCategory.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        StringBuilder items = new StringBuilder();
        for (int i = from; i < Math.min(from + PAGE_SIZE, inCategory.size()); i++) {
            String id = inCategory.get(i)[0];
            items.append(items.length() == 0 ? "" : ",")
                    .append("{\"movie_id\":\"").append(id)
                    .append("\",\"movie_video\":\"").append(BASE_URL).append("/video/").append(id).append(".mp4")
                    .append("\",\"thumbnail\":\"").append(BASE_URL).append("/thumbnail/").append(category).append(".png\"}");
        }
        boolean found = items.length() > 0;
        return "{\"status\":\"" + (found ? "1" : "0") + "\",\"message\":\"" + (found ? "wallpapers" : "no more wallpapers")
                + "\",\"data\":{\"last_page\":" + lastPage + ",\"data\":[" + items + "]}}";
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A solid rectangle in the category's own colour. */
    static byte[] thumbnail(String category) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(Integer.parseInt(category) / 11f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
