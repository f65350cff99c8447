// Stand-in for tuwien.auto.calimero.link.event.NetworkLinkListener (calimero 2.0; not served by any
// registry): calimero-core 2.3 moved the interface to tuwien.auto.calimero.link. This name only
// hands on to it, so KnxCommunicator's anonymous listener can be added to a 2.3 link.
package tuwien.auto.calimero.link.event;

public interface NetworkLinkListener extends tuwien.auto.calimero.link.NetworkLinkListener
{
}
