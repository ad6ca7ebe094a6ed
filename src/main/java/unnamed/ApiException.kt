package unnamed

/** A server call failed in a way that the next pass may get past. */
class ApiException(message: String) : Exception(message)
