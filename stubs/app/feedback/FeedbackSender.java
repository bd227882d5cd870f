// Stand-in for app.feedback.FeedbackSender: the vendor feedback service (renamed); sends nothing.
package app.feedback;

public class FeedbackSender {
    public void send(String message, Object attachment, Object callback) {}
}
