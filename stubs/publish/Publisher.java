// Stand-in for publish.Publisher: a renamed Firebase user-agent publisher.
package publish;

public interface Publisher {
}
