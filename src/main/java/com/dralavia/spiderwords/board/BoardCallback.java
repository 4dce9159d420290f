/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.dralavia.spiderwords.board;

public interface BoardCallback {
}
