package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;

/**
 * The module DetailCommentFragment hands to its component: the same as GameCommentModule.
 */
public class GameCommentModule2 extends GameCommentModule {
  public GameCommentModule2(GameCommentView view) {
    super(view);
  }
}
