/*
 * Sends the log report and the network diagnosis by mail through JavaMail for Android
 * (com.sun.mail:android-mail) to the SMTP server named by JavaMail's own system properties
 * mail.smtp.host and mail.smtp.port (default 127.0.0.1:3025, this machine), without TLS or AUTH.
 * The message has the HTML body and, optionally, the file as an attachment. The sender is the
 * given address (term param reportEmail) or DEFAULT_FROM when empty; the recipients are the
 * receiver text split at commas, semicolons or blanks. Every failure (no recipient, address,
 * connection, refusal) returns false. Calls block, so run them off the main thread.
 */
package app.mail;

import app.log.AppLogger;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 邮件发送
 */
public class MailUtil {

    private static final String TAG = "MailUtil";
    private static final String DEFAULT_FROM = "lmsm-report@localhost";
    private static final String TIMEOUT_MS = "30000";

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
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "127.0.0.1"));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "3025"));
        props.put("mail.smtp.connectiontimeout", TIMEOUT_MS);
        props.put("mail.smtp.timeout", TIMEOUT_MS);
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(sender));
            for (String recipient : recipients) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
            }
            message.setSubject(subject, "UTF-8");
            message.setSentDate(new Date());
            MimeMultipart parts = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            body.setText(String.valueOf(content), "UTF-8", "html");
            parts.addBodyPart(body);
            if (file != null) {
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.attachFile(file);
                parts.addBodyPart(attachment);
            }
            message.setContent(parts);
            Transport.send(message);
            AppLogger.logInfo(TAG, "mail sent to " + to);
            return true;
        } catch (Exception e) {
            AppLogger.logException(TAG, "send mail failed", e);
            return false;
        }
    }
}
