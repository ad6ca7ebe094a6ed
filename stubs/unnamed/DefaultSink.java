// Stands in for the state library's default sink (DefaultedStateBuilder kind 0).
package unnamed;

public class DefaultSink extends StateSink {
}
