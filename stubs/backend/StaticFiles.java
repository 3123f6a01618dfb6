// Part of the stand-in backend (see StandInServer): what it serves besides the API, generated on
// request: plain one-colour PNGs for every picture and captcha, plain HTML for the pages the app
// links, and a file for the version update.
package backend;

import java.nio.charset.StandardCharsets;

final class StaticFiles {
    private StaticFiles() {
    }

    static byte[] serve(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("img/") && name.endsWith(".png")) {
            return StandInServer.png(120, 120, 0x3F51B5 ^ (name.hashCode() & 0x7F7F7F));
        }
        if ((path.startsWith("page/") || path.startsWith("static/")) && name.endsWith(".html")) {
            String title = name.substring(0, name.length() - 5);
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("apk/")) {
            return ("update package " + name).getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/vnd.android.package-archive";
    }
}
