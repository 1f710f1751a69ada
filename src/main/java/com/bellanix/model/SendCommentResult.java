/*
 * Response model carrying a SendCommentResultData payload through the generic ApiModel.
 */
package com.bellanix.model;

import com.bellanix.dao.SendCommentResultData;

public class SendCommentResult extends ApiModel<SendCommentResultData>{
}
