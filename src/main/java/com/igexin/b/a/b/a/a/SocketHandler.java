/*
 * Handles messages on the main thread's looper and turns each message code, 0 through 5, into
 * calls on the owner passed in at construction, so all of those owner calls run on the main thread
 * whichever thread sent the message.
 */
package com.igexin.b.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.push.core.e_2;

import java.net.Socket;

class SocketHandler extends Handler {

   final d owner;

   public SocketHandler(d owner) {
      super(Looper.getMainLooper());
      this.owner = owner;
   }

   @Override
   public void handleMessage(Message message) {


      switch(message.what) {
         case 0: {

            if(!owner.j()) {
               owner.e();
            }
            break;
         }
         case 1:{
            owner.k = false;
            break;
         }
         case 2:{
            // Code 2 requires message.obj to be a Socket; any other non-null object fails the cast
            // with ClassCastException.
            owner.a((Socket)message.obj);
            break;
         }
         case 3:{
            if(owner.i()) {
               owner.g();
            }
            break;
         }
         case 4:{

            owner.k();
            if(owner.j == null && owner.i == null && owner.h == null) {
               e_2.a().h().f(false);
               break;
            } else if(!owner.i()) {
               owner.f();
               return;
            }

            owner.g();
            break;
         }
         case 5:{
            if(owner.i()) {
               com.igexin.b.a.c.b.a("S-SM|tcp already close reconnect immediately");
               // Code 5 requires message.obj to be a Boolean; a null obj throws
               // NullPointerException on unboxing.
               e_2.a().h().f(((Boolean)message.obj).booleanValue());
            } else {
               com.igexin.b.a.c.b.a("S-SM|reconnect will run after close");
               owner.f();
            }
         }
         default: {
            break;
         }
      }
   }
}
