/*
 * Lazily fetches the java.util.logging Logger named after a class. The volatile field, plus a
 * second check inside the lock, lets racing first callers settle on one stored logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger{
  public volatile Logger logger;
  public final String className;
  public final Object lock = new Object();
  public LazyLogger(Class clazz){
    this.className = clazz.getName();
  }
  public final Logger getLogger(){
    Logger local = logger;
    if (local != null) return local;
    synchronized (lock){
      local = logger;
      if (local == null){
        local = logger = Logger.getLogger(className);
      }
    }
    return local;
  }
}
