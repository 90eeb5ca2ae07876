/*
 * Sends the log report and the network diagnosis by mail with a minimal plain SMTP client (no
 * TLS, no AUTH) to the relay at SMTP_HOST:SMTP_PORT: HELO, MAIL FROM, RCPT TO per recipient,
 * DATA with a multipart/mixed message whose HTML body and optional attachment are Base64-encoded.
 * The sender is the given address (term param reportEmail) or DEFAULT_FROM when empty; the
 * recipients are the receiver text split at commas, semicolons or blanks. Every failure (no
 * recipient, connection, unexpected reply, I/O) returns false. Calls block, so run them off the
 * main thread.
 */
package app.mail;

import android.util.Base64;

import app.log.AppLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 邮件发送
 */
public class MailUtil {

    private static final String TAG = "MailUtil";
    private static final String SMTP_HOST = "127.0.0.1";
    private static final int SMTP_PORT = 25;
    private static final String DEFAULT_FROM = "lmsm-report@localhost";
    private static final int TIMEOUT_MS = 30000;
    private static final String CRLF = "\r\n";

    public static boolean sendMail(String subject, String content, String from, String to) {
        return send(null, subject, content, from, to);
    }

    public static boolean sendMailWithAttachment(File file, String subject, String content, String from, String to) {
        if (file == null || !file.isFile()) {
            return false;
        }
        return send(file, subject, content, from, to);
    }

    private static boolean send(File file, String subject, String content, String from, String to) {
        String[] recipients = to == null ? new String[0] : to.trim().split("[,;\\s]+");
        if (recipients.length == 0 || recipients[0].isEmpty()) {
            AppLogger.logWarn(TAG, "no recipient");
            return false;
        }
        String sender = from == null || from.trim().isEmpty() ? DEFAULT_FROM : from.trim();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(SMTP_HOST, SMTP_PORT), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
            OutputStream out = socket.getOutputStream();
            expect(in, 220);
            command(out, in, "HELO localhost", 250);
            command(out, in, "MAIL FROM:<" + sender + ">", 250);
            for (String recipient : recipients) {
                command(out, in, "RCPT TO:<" + recipient + ">", 250);
            }
            command(out, in, "DATA", 354);
            writeMessage(out, file, subject, content, sender, String.join(", ", recipients));
            command(out, in, ".", 250);
            write(out, "QUIT" + CRLF);
            AppLogger.logInfo(TAG, "mail sent to " + to);
            return true;
        } catch (Exception e) {
            AppLogger.logException(TAG, "send mail failed", e);
            return false;
        }
    }

    private static void writeMessage(OutputStream out, File file, String subject, String content,
                                     String sender, String to) throws IOException {
        String boundary = "=_lmsm_" + System.currentTimeMillis();
        StringBuilder head = new StringBuilder();
        head.append("From: ").append(sender).append(CRLF);
        head.append("To: ").append(to).append(CRLF);
        head.append("Subject: ").append(encodeWord(subject)).append(CRLF);
        head.append("Date: ").append(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date())).append(CRLF);
        head.append("MIME-Version: 1.0").append(CRLF);
        head.append("Content-Type: multipart/mixed; boundary=\"").append(boundary).append('"').append(CRLF).append(CRLF);
        head.append("--").append(boundary).append(CRLF);
        head.append("Content-Type: text/html; charset=UTF-8").append(CRLF);
        head.append("Content-Transfer-Encoding: base64").append(CRLF).append(CRLF);
        write(out, head.toString());
        writeBase64(out, new ByteArrayInputStream(String.valueOf(content).getBytes(StandardCharsets.UTF_8)));
        if (file != null) {
            String name = encodeWord(file.getName());
            write(out, "--" + boundary + CRLF
                    + "Content-Type: application/octet-stream; name=\"" + name + "\"" + CRLF
                    + "Content-Transfer-Encoding: base64" + CRLF
                    + "Content-Disposition: attachment; filename=\"" + name + "\"" + CRLF + CRLF);
            try (InputStream fileIn = new FileInputStream(file)) {
                writeBase64(out, fileIn);
            }
        }
        write(out, "--" + boundary + "--" + CRLF);
    }

    /**
     * Encodes in 57-byte blocks, giving the 76-character lines MIME allows.
     */
    private static void writeBase64(OutputStream out, InputStream in) throws IOException {
        byte[] block = new byte[57];
        int len;
        while ((len = readBlock(in, block)) > 0) {
            write(out, Base64.encodeToString(block, 0, len, Base64.NO_WRAP) + CRLF);
        }
    }

    private static int readBlock(InputStream in, byte[] block) throws IOException {
        int total = 0;
        int n;
        while (total < block.length && (n = in.read(block, total, block.length - total)) != -1) {
            total += n;
        }
        return total;
    }

    /**
     * RFC 2047 encoded word for non-ASCII header text; ASCII text is kept as it is.
     */
    private static String encodeWord(String text) {
        String value = String.valueOf(text);
        if (value.matches("[\\x20-\\x7E]*")) {
            return value;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        return "=?UTF-8?B?" + Base64.encodeToString(bytes, Base64.NO_WRAP) + "?=";
    }

    private static void command(OutputStream out, BufferedReader in, String line, int expected) throws IOException {
        write(out, line + CRLF);
        expect(in, expected);
    }

    /**
     * Reads one reply, following "250-" continuation lines, and checks its code.
     */
    private static void expect(BufferedReader in, int expected) throws IOException {
        String line;
        do {
            line = in.readLine();
            if (line == null || line.length() < 3) {
                throw new IOException("SMTP connection closed");
            }
        } while (line.length() > 3 && line.charAt(3) == '-');
        int code = Integer.parseInt(line.substring(0, 3));
        // 251 = "user not local; will forward", also a success for RCPT.
        if (code != expected && !(expected == 250 && code == 251)) {
            throw new IOException("SMTP expected " + expected + " but got: " + line);
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
