package unnamed

/** The gateway's link to the server, as GatewayService and ReconnectLoop publish it. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
    RECONNECTING
}
