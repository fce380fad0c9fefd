/*
 * Single-method callback that receives a ResultPayload through onResult.
 */
package app.data;

import app.upload.ResultPayload;

public interface ResultListener {

    void onResult(ResultPayload result);
}
