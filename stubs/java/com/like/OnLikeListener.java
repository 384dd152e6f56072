// Stand-in for com.like.OnLikeListener (the LikeButton library, not served by the registry here):
// told when a LikeButton is tapped into the liked or the not-liked state.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
