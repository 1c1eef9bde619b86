package com.dalsalor.guardian.mvp.model.entity;

/**
 * A row of the comment lists: the comment and the row type the adapter draws it with.
 */
public class CommentItem {

	private AllGameCommentResult.Result.Comment comment;
	private int type;

	public CommentItem(AllGameCommentResult.Result.Comment comment) {
		this.comment = comment;
	}

	public AllGameCommentResult.Result.Comment getComment() { return comment; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
}
