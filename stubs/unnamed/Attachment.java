// Stands in for the library's optional attachment type (only null is accepted).
package unnamed;

public final class Attachment {
}
