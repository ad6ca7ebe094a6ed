package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine SettingsUpdateHandler launches for a typed token: pairs the device with it. */
class DeviceTokenTask(
    private val viewModel: GatewayViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PairDevice(viewModel, token).pair()
    }
}
