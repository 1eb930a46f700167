// Stand-in for the Facebook SDK's GameRequestContent.
package com.facebook.share.model;

import java.util.List;

/** A game request to send to friends. */
public class GameRequestContent {
	/** What the request asks of its recipients. */
	public enum ActionType {
		SEND, ASKFOR, TURN
	}

	private String title, message, objectId, data;
	private List<String> recipients;
	private ActionType actionType;

	/** Builds a GameRequestContent. */
	public static class Builder {
		private final GameRequestContent content = new GameRequestContent();

		public Builder setTitle(String title) {
			content.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			content.message = message;
			return this;
		}

		public Builder setRecipients(List<String> recipients) {
			content.recipients = recipients;
			return this;
		}

		public Builder setObjectId(String objectId) {
			content.objectId = objectId;
			return this;
		}

		public Builder setData(String data) {
			content.data = data;
			return this;
		}

		public Builder setActionType(ActionType actionType) {
			content.actionType = actionType;
			return this;
		}

		public GameRequestContent build() {
			return content;
		}
	}
}
