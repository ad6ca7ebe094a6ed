/*
 * Coroutine body that, once run in a scope, starts two child jobs there and returns without
 * waiting for them: StateJob over the host and state flow, then CallbackJob over the host and
 * callback. invoke makes a copy through create, which stores the scope, and runs that copy at once
 * with Unit as the resume value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServiceStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend reads it as the scope to launch in.
    */
   public Object scope;
   public final HostComponent host;
   public final MutableStateFlow<Object> state;
   public final CallbackHolder callback;

   public ServiceStartCoroutine(HostComponent host, MutableStateFlow<Object> state, CallbackHolder callback, Continuation completion) {
      super(2, completion);
      this.host = host;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
      ServiceStartCoroutine coroutine = create(coroutineScope, (Continuation) completionArg);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final ServiceStartCoroutine create(Object scope, Continuation completion) {
      ServiceStartCoroutine coroutine = new ServiceStartCoroutine(host, state, callback, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   // Launches both jobs undispatched in the captured scope.
   @Override
   public final Object invokeSuspend(Object result) {
      Failures.throwIfFailed(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // UNDISPATCHED makes each job run on the calling thread up to its first suspension before
      // launch returns, so the state job starts ahead of the callback job.
      CoroutineStart start = CoroutineStart.UNDISPATCHED;
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, new StateJob(host, state, null));
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, new CallbackJob(host, callback, null));
      return Unit.INSTANCE;
   }
}
