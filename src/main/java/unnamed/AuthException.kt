package unnamed

/** The server refused this device's pairing (401, or 403 with a fatal code): polling must end. */
class AuthException : Exception("Device is not authorized")
