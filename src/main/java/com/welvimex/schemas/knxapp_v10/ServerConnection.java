package com.welvimex.schemas.knxapp_v10;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Text;

/**
 * <p>
 * Classe Java per anonymous complex type: the KNX/IP server with its connection profiles.
 * 
 */
public class ServerConnection {

	/**
	 * The list index is the current profile; profile 0 is the internal one.
	 */
	@ElementList(required = false, entry = "profile", inline = true)
	protected List<Profile> profile;

	/**
	 * Gets the value of the profile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot.
	 * 
	 */
	public List<Profile> getProfile() {
		// Created lazily so callers never get null. Additions go straight into the list that is
		// serialized.
		if (profile == null) {
			profile = new ArrayList<Profile>();
		}
		return this.profile;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Profile {

		/**
		 * Required, so Simple XML fails to read a profile that has no host element.
		 */
		@org.simpleframework.xml.Element(required = true, name = "host")
		protected Host host;

		@Attribute(name = "name", required = false)
		protected String name;

		@Attribute(name = "ssid", required = false)
		protected String ssid;

		/**
		 * Boolean, so isAskPassword returns null when the attribute is absent, unlike isNat and
		 * isVpn on Host.
		 */
		@Attribute(name = "ask-password", required = false)
		protected Boolean askPassword;

		public Host getHost() {
			return host;
		}

		public String getName() {
			return name;
		}

		public String getSsid() {
			return ssid;
		}

		public Boolean isAskPassword() {
			return askPassword;
		}

		public void setHost(Host value) {
			this.host = value;
		}

		public void setName(String value) {
			this.name = value;
		}

		public void setSsid(String value) {
			this.ssid = value;
		}

		public void setAskPassword(Boolean value) {
			this.askPassword = value;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type: "host[:port]" as element text.
		 * 
		 */
		public static class Host {

			@Attribute(name = "nat", required = false)
			protected Boolean nat;

			@Attribute(name = "vpn", required = false)
			protected Boolean vpn;

			/**
			 * Optional, so getValue can return null for an empty host element.
			 */
			@Text(required = false)
			protected String value;

			public String getValue() {
				return value;
			}

			public boolean isNat() {
				// An absent attribute reads as false.
				return nat != null && nat;
			}

			public boolean isVpn() {
				return vpn != null && vpn;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public void setNat(Boolean value) {
				this.nat = value;
			}

			public void setVpn(Boolean value) {
				this.vpn = value;
			}

		}

	}

}
