package evtalia.ui

import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

// Content type of a message item; every item reports none.
public class KeyLambda:(MessageDetails)->Any?{
  /**
   * Returning null for every item gives all messages the same content type.
   */
  override fun invoke(item: MessageDetails): Any?=null
  companion object{
    /**
     * One shared instance, so no new object is made per item.
     */
    val keyLambda=KeyLambda()
  }
}
