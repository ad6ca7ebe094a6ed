package unnamed

object SimDefaults {
    /** No default SIM slot: the slot flow holds null, as GatewayViewModel starts it without a saved slot. */
    @JvmField
    val NO_SLOT: Int? = null
}
