package unnamed;

/**
 * Starts two jobs in the scope it is given and returns Unit without waiting for either.
 */
public final class ServiceStartCoroutine extends SuspendBlock implements BinaryFunction {
   public Object scope;
   public final HostComponent host;
   public final StateHolder state;
   public final CallbackHolder callback;

   public ServiceStartCoroutine(HostComponent host, StateHolder state, CallbackHolder callback, Continuation completion) {
      super(2, completion);
      this.host = host;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
      // create builds a new instance bound to the scope, and the body runs on that copy, not on
      // this one.
      ServiceStartCoroutine coroutine = (ServiceStartCoroutine) create((Continuation) completionArg, coroutineScope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object scope) {
      ServiceStartCoroutine coroutine = new ServiceStartCoroutine(host, state, callback, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   // Launches both jobs undispatched in the captured scope.
   @Override
   public final Object invokeSuspend(Object result) {
      Failures.throwIfFailed(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      CoroutineStart start = CoroutineStart.UNDISPATCHED;
      // StateJob is launched before CallbackJob. With UNDISPATCHED, each runs on the calling
      // thread until its first suspension, so this order is the order they start.
      Launcher.launch(coroutineScope, null, start, new StateJob(host, state, null), 1);
      Launcher.launch(coroutineScope, null, start, new CallbackJob(host, callback, null), 1);
      return Unit.INSTANCE;
   }
}
