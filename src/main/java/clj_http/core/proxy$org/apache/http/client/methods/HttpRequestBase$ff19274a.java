/*
 * Lets Clojure functions take over methods of a plain HttpRequestBase, one instance at a time.
 * Each override asks RT.get for the entry under its own method name in __clojureFnMap. It calls
 * that entry with this instance and the arguments when present, and calls the superclass method
 * otherwise. Entries are installed by __initClojureFnMappings and merged by
 * __updateClojureFnMappings. Lookups happen on every call, so later changes take effect on the
 * next call, and getMethod throws when its entry is absent.
 */
package clj_http.core.proxy$org.apache.http.client.methods;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.concurrent.Cancellable;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.params.HttpParams;

public class HttpRequestBase$ff19274a extends HttpRequestBase implements IProxy {
   /**
    * Holds method-name strings mapped to IFn values. Being volatile, a replacement made on one
    * thread is visible to lookups on others.
    */
   private volatile IPersistentMap __clojureFnMap;

   public HttpRequestBase$ff19274a() {
   }

   /**
    * Until this runs the field is null, and RT.get on null yields null. Every override then takes
    * its superclass path, except getMethod, which throws.
    */
   public void __initClojureFnMappings(IPersistentMap map) {
      this.__clojureFnMap = map;
   }

   /**
    * Conses the argument onto the current map, adding its entries and overriding clashing names:
    * {"getURI" u} updated with {"setURI" s} gives {"getURI" u, "setURI" s}. It needs a non-null
    * current map, so initialization comes first.
    */
   public void __updateClojureFnMappings(IPersistentMap map) {
      this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(map);
   }

   public IPersistentMap __getClojureFnMappings() {
      return this.__clojureFnMap;
   }

   /**
    * The function receives (this, request). When the entry exists, the superclass method does not
    * run.
    */
   public void setConnectionRequest(ClientConnectionRequest request) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setConnectionRequest");
      if(fn != null) {
         fn.invoke(this, request);
      } else {
         super.setConnectionRequest(request);
      }
   }

   public void completed() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "completed");
      if(fn != null) {
         fn.invoke(this);
      } else {
         super.completed();
      }
   }

   /**
    * One "setHeader" entry serves this overload and setHeader(String, String), so the function
    * must handle two or three arguments.
    */
   public void setHeader(Header header) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setHeader");
      if(fn != null) {
         fn.invoke(this, header);
      } else {
         super.setHeader(header);
      }
   }

   /**
    * abort and isAborted are looked up separately. Overriding abort alone leaves isAborted
    * answering from superclass state the function may never touch.
    */
   public void abort() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "abort");
      if(fn != null) {
         fn.invoke(this);
      } else {
         super.abort();
      }
   }

   public void addHeader(Header header) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "addHeader");
      if(fn != null) {
         fn.invoke(this, header);
      } else {
         super.addHeader(header);
      }
   }

   public RequestConfig getConfig() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getConfig");
      return fn != null?(RequestConfig)fn.invoke(this):super.getConfig();
   }

   public void removeHeader(Header header) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "removeHeader");
      if(fn != null) {
         fn.invoke(this, header);
      } else {
         super.removeHeader(header);
      }
   }

   public HttpParams getParams() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getParams");
      return fn != null?(HttpParams)fn.invoke(this):super.getParams();
   }

   public void setConfig(RequestConfig config) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setConfig");
      if(fn != null) {
         fn.invoke(this, config);
      } else {
         super.setConfig(config);
      }
   }

   public void started() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "started");
      if(fn != null) {
         fn.invoke(this);
      } else {
         super.started();
      }
   }

   public ProtocolVersion getProtocolVersion() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getProtocolVersion");
      return fn != null?(ProtocolVersion)fn.invoke(this):super.getProtocolVersion();
   }

   /**
    * Expects a Boolean. A nil result throws NullPointerException when unboxed, and other types
    * throw ClassCastException.
    */
   public boolean isAborted() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "isAborted");
      return fn != null?((Boolean)fn.invoke(this)).booleanValue():super.isAborted();
   }

   public void reset() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "reset");
      if(fn != null) {
         fn.invoke(this);
      } else {
         super.reset();
      }
   }

   public void releaseConnection() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "releaseConnection");
      if(fn != null) {
         fn.invoke(this);
      } else {
         super.releaseConnection();
      }
   }

   /**
    * Returns whatever the function gives, uncast; the superclass path may throw
    * CloneNotSupportedException.
    */
   public Object clone() throws CloneNotSupportedException {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "clone");
      return fn != null?fn.invoke(this):super.clone();
   }

   public void setReleaseTrigger(ConnectionReleaseTrigger trigger) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setReleaseTrigger");
      if(fn != null) {
         fn.invoke(this, trigger);
      } else {
         super.setReleaseTrigger(trigger);
      }
   }

   /**
    * Reads the same "addHeader" entry as the Header overload and passes three arguments instead of
    * two.
    */
   public void addHeader(String name, String value) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "addHeader");
      if(fn != null) {
         fn.invoke(this, name, value);
      } else {
         super.addHeader(name, value);
      }
   }

   public String toString() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "toString");
      return fn != null?(String)fn.invoke(this):super.toString();
   }

   public HeaderIterator headerIterator(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "headerIterator");
      return fn != null?(HeaderIterator)fn.invoke(this, name):super.headerIterator(name);
   }

   /**
    * Shares the "headerIterator" entry with the one-argument form; here the function is called
    * with this alone.
    */
   public HeaderIterator headerIterator() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "headerIterator");
      return fn != null?(HeaderIterator)fn.invoke(this):super.headerIterator();
   }

   /**
    * The Number result is narrowed by intValue: a Long of -1 gives -1, while 2147483648 wraps to
    * -2147483648.
    */
   public int hashCode() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "hashCode");
      return fn != null?((Number)fn.invoke(this)).intValue():super.hashCode();
   }

   public Header getLastHeader(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getLastHeader");
      return fn != null?(Header)fn.invoke(this, name):super.getLastHeader(name);
   }

   public void removeHeaders(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "removeHeaders");
      if(fn != null) {
         fn.invoke(this, name);
      } else {
         super.removeHeaders(name);
      }
   }

   public Header[] getAllHeaders() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getAllHeaders");
      return fn != null?(Header[])fn.invoke(this):super.getAllHeaders();
   }

   public void setHeaders(Header[] headers) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setHeaders");
      if(fn != null) {
         fn.invoke(this, headers);
      } else {
         super.setHeaders(headers);
      }
   }

   /**
    * Needs a Boolean from the function. It should be kept consistent with any "hashCode" entry,
    * since the two are looked up independently.
    */
   public boolean equals(Object obj) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "equals");
      return fn != null?((Boolean)fn.invoke(this, obj)).booleanValue():super.equals(obj);
   }

   public void setProtocolVersion(ProtocolVersion version) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setProtocolVersion");
      if(fn != null) {
         fn.invoke(this, version);
      } else {
         super.setProtocolVersion(version);
      }
   }

   public void setURI(URI uri) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setURI");
      if(fn != null) {
         fn.invoke(this, uri);
      } else {
         super.setURI(uri);
      }
   }

   /**
    * Unboxes a Boolean result, so the function must return true or false, never nil.
    */
   public boolean containsHeader(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "containsHeader");
      return fn != null?((Boolean)fn.invoke(this, name)).booleanValue():super.containsHeader(name);
   }

   public Header[] getHeaders(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getHeaders");
      return fn != null?(Header[])fn.invoke(this, name):super.getHeaders(name);
   }

   public Header getFirstHeader(String name) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getFirstHeader");
      return fn != null?(Header)fn.invoke(this, name):super.getFirstHeader(name);
   }

   public void setCancellable(Cancellable cancellable) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setCancellable");
      if(fn != null) {
         fn.invoke(this, cancellable);
      } else {
         super.setCancellable(cancellable);
      }
   }

   public RequestLine getRequestLine() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getRequestLine");
      return fn != null?(RequestLine)fn.invoke(this):super.getRequestLine();
   }

   /**
    * Casts the result to URI. A nil result returns null, and any other type throws
    * ClassCastException.
    */
   public URI getURI() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getURI");
      return fn != null?(URI)fn.invoke(this):super.getURI();
   }

   public void setParams(HttpParams params) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setParams");
      if(fn != null) {
         fn.invoke(this, params);
      } else {
         super.setParams(params);
      }
   }

   public void setHeader(String name, String value) {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "setHeader");
      if(fn != null) {
         fn.invoke(this, name, value);
      } else {
         super.setHeader(name, value);
      }
   }

   /**
    * Has no superclass fallback: without a "getMethod" entry, UnsupportedOperationException is
    * thrown with the method name as its message.
    */
   public String getMethod() {
      IFn fn = (IFn)RT.get(this.__clojureFnMap, "getMethod");
      if(fn != null) {
         return (String)fn.invoke(this);
      } else {
         throw new UnsupportedOperationException("getMethod");
      }
   }
}
