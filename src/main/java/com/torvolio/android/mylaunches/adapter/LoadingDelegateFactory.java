/*
 * Factory for LoadingDelegate with no dependencies. getInstance returns one shared factory,
 * created on first access by the holder-class idiom, while get returns a new delegate on each
 * call.
 */
package com.torvolio.android.mylaunches.adapter;

import dagger.internal.Factory;

public final class LoadingDelegateFactory 
    implements Factory<LoadingDelegate> {
  @Override
  public LoadingDelegate get() {  
    return newDelegate();
  }

  public LoadingDelegate newDelegate() {
    return newInstance();
  }

  public static LoadingDelegateFactory getInstance() {
    return LoadingDelegateFactory.SingletonHolder.instance;
  }

  public static LoadingDelegate newInstance() {
    return new LoadingDelegate();
  }

  private static final class SingletonHolder {

    private static final LoadingDelegateFactory instance =
          new LoadingDelegateFactory();
  }
}
