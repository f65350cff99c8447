package com.welvimex.schemas.knxapp_v10;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@Root(name = "knx-installation")
public class KnxInstallation {

	@org.simpleframework.xml.Element(name = "burglar-alarm", required = false)
	protected BurglarAlarm burglarAlarm;

	@org.simpleframework.xml.Element(required = false, name = "cameras")
	protected Cameras cameras;

	@org.simpleframework.xml.Element(required = false, name = "energy")
	protected Energy energy;

	/**
	 * Required: the parser rejects a document without an options element, but an instance built in
	 * code can still leave this null.
	 */
	@org.simpleframework.xml.Element(required = true, name = "options")
	protected Options options;

	/**
	 * Required element, though it may contain no zone entries, in which case getZone returns an
	 * empty list.
	 */
	@org.simpleframework.xml.Element(required = true, name = "zones")
	protected Zones zones;

	/**
	 * Required element; as with zones, it may be present but empty.
	 */
	@org.simpleframework.xml.Element(required = true, name = "scenes")
	protected Scenes scenes;

	@org.simpleframework.xml.Element(required = false, name = "message")
	protected Message message;

	@org.simpleframework.xml.Element(required = false, name = "notifications")
	protected Notifications notifications;

	/**
	 * Kept as a Boolean so an absent attribute stays null and is not written back; callers should
	 * read it through isDemo.
	 */
	@Attribute(name = "demo", required = false)
	protected Boolean demo;

	@Attribute(name = "name", required = false)
	protected String name;

	/**
	 * Required attribute: parsing fails without it, and it is held as free text, not checked
	 * against any format.
	 */
	@Attribute(name = "version", required = true)
	protected String version;

	/**
	 * Recupera il valore della proprietà burglarAlarm.
	 * 
	 * @return possible object is {@link BurglarAlarm }
	 * 
	 */
	public BurglarAlarm getBurglarAlarm() {
		return burglarAlarm;
	}

	/**
	 * Recupera il valore della proprietà cameras.
	 * 
	 * @return possible object is {@link Cameras }
	 * 
	 */
	public Cameras getCameras() {
		return cameras;
	}

	/**
	 * Recupera il valore della proprietà energy.
	 * 
	 * @return possible object is {@link Energy }
	 * 
	 */
	public Energy getEnergy() {
		return energy;
	}

	/**
	 * Recupera il valore della proprietà message.
	 * 
	 * @return possible object is {@link Message }
	 * 
	 */
	public Message getMessage() {
		return message;
	}

	/**
	 * Recupera il valore della proprietà name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Recupera il valore della proprietà notifications.
	 * 
	 * @return possible object is {@link Notifications }
	 * 
	 */
	public Notifications getNotifications() {
		return notifications;
	}

	/**
	 * Recupera il valore della proprietà options.
	 * 
	 * @return possible object is {@link Options }
	 * 
	 */
	public Options getOptions() {
		return options;
	}

	/**
	 * Recupera il valore della proprietà scenes.
	 * 
	 * @return possible object is {@link Scenes }
	 * 
	 */
	public Scenes getScenes() {
		return scenes;
	}

	/**
	 * Recupera il valore della proprietà version.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Recupera il valore della proprietà zones.
	 * 
	 * @return possible object is {@link Zones }
	 * 
	 */
	public Zones getZones() {
		return zones;
	}

	/**
	 * Gets the value of the demo property.
	 * 
	 * @return the demo flag, false if not set
	 * 
	 */
	public boolean isDemo() {
		if (demo == null) {
			return false;
		} else {
			return demo;
		}
	}

	/**
	 * Imposta il valore della proprietà burglarAlarm.
	 * 
	 * @param value
	 *            allowed object is {@link BurglarAlarm }
	 * 
	 */
	public void setBurglarAlarm(BurglarAlarm value) {
		this.burglarAlarm = value;
	}

	/**
	 * Imposta il valore della proprietà cameras.
	 * 
	 * @param value
	 *            allowed object is {@link Cameras }
	 * 
	 */
	public void setCameras(Cameras value) {
		this.cameras = value;
	}

	/**
	 * Sets the value of the demo property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDemo(Boolean value) {
		this.demo = value;
	}

	/**
	 * Imposta il valore della proprietà energy.
	 * 
	 * @param value
	 *            allowed object is {@link Energy }
	 * 
	 */
	public void setEnergy(Energy value) {
		this.energy = value;
	}

	/**
	 * Imposta il valore della proprietà message.
	 * 
	 * @param value
	 *            allowed object is {@link Message }
	 * 
	 */
	public void setMessage(Message value) {
		this.message = value;
	}

	/**
	 * Imposta il valore della proprietà name.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Imposta il valore della proprietà notifications.
	 * 
	 * @param value
	 *            allowed object is {@link Notifications }
	 * 
	 */
	public void setNotifications(Notifications value) {
		this.notifications = value;
	}

	/**
	 * Imposta il valore della proprietà options.
	 * 
	 * @param value
	 *            allowed object is {@link Options }
	 * 
	 */
	public void setOptions(Options value) {
		this.options = value;
	}

	/**
	 * Imposta il valore della proprietà scenes.
	 * 
	 * @param value
	 *            allowed object is {@link Scenes }
	 * 
	 */
	public void setScenes(Scenes value) {
		this.scenes = value;
	}

	/**
	 * Imposta il valore della proprietà version.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Imposta il valore della proprietà zones.
	 * 
	 * @param value
	 *            allowed object is {@link Zones }
	 * 
	 */
	public void setZones(Zones value) {
		this.zones = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Energy {

		/**
		 * Inline list: each counter element is a direct child, and since it is not required an
		 * energy element with no counters yields a null field until getCounter is called.
		 */
		@ElementList(required = false, entry = "counter", inline = true)
		protected List<Counter> counter;

		/**
		 * Gets the value of the counter property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the counter property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getCounter().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Counter }
		 * 
		 * 
		 */
		public List<Counter> getCounter() {
			if (counter == null) {
				counter = new ArrayList<Counter>();
			}
			return this.counter;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Counter {

			@ElementList(required = false, entry = "comobj", inline = true)
			protected List<EnergyComobj> comobj;

			/**
			 * Primitive int: if built in code and never set it stays 0, which parsing would never
			 * produce from a document missing the required attribute.
			 */
			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = false)
			protected String name;

			/**
			 * Parsed as a CounterTypes constant, so an unknown type name makes the whole document
			 * fail to load.
			 */
			@Attribute(name = "type", required = true)
			protected CounterTypes type;

			@Attribute(name = "icon", required = false)
			protected String icon;

			/**
			 * Kept as text; no numeric parsing happens here, so callers must convert and handle
			 * malformed values themselves.
			 */
			@Attribute(name = "total", required = false)
			protected String total;

			/**
			 * Nullable so an absent attribute is left out on write; isExclude maps null to false.
			 */
			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Gets the value of the comobj property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside this object. This is why there is
			 * not a <CODE>set</CODE> method for the comobj property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getComobj().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link EnergyComobj }
			 * 
			 * 
			 */
			public List<EnergyComobj> getComobj() {
				if (comobj == null) {
					comobj = new ArrayList<EnergyComobj>();
				}
				return this.comobj;
			}

			/**
			 * Recupera il valore della proprietà id.
			 * 
			 */
			public int getId() {
				return id;
			}

			public String getIcon() {
				return icon;
			}

			public String getName() {
				return name;
			}

			public String getTotal() {
				return total;
			}

			public CounterTypes getType() {
				return type;
			}

			/**
			 * Absent exclude reads as false.
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setExclude(Boolean exclude) {
				this.exclude = exclude;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setTotal(String total) {
				this.total = total;
			}

			public void setType(CounterTypes type) {
				this.type = type;
			}

		}

	}

	/**
	 * Installation-wide settings; every child element is optional, so each getter may return null.
	 */
	public static class Options {

		/**
		 * Held as plain text exactly as read from the document.
		 */
		@org.simpleframework.xml.Element(required = false, name = "password")
		protected String password;

		@org.simpleframework.xml.Element(name = "burglar-alarm-password", required = false)
		protected String burglarAlarmPassword;

		/**
		 * Converted to a Date by the XML library's date transform, so the text must be in the
		 * format that library expects or parsing fails.
		 */
		@org.simpleframework.xml.Element(name = "expiration-date", required = false)
		protected Date expirationDate;

		@org.simpleframework.xml.Element(name = "background-image", required = false)
		protected String backgroundImage;

		/**
		 * Optional; null when the document has no knx-ip-server element.
		 */
		@org.simpleframework.xml.Element(name = "knx-ip-server", required = false)
		protected ServerConnection knxIpServer;

		@org.simpleframework.xml.Element(name = "send-date-time", required = false)
		protected SendDateTime sendDateTime;

		public String getBackgroundImage() {
			return backgroundImage;
		}

		public String getBurglarAlarmPassword() {
			return burglarAlarmPassword;
		}

		public Date getExpirationDate() {
			return expirationDate;
		}

		public ServerConnection getKnxIpServer() {
			return knxIpServer;
		}

		public String getPassword() {
			return password;
		}

		public SendDateTime getSendDateTime() {
			return sendDateTime;
		}

		public void setBackgroundImage(String backgroundImage) {
			this.backgroundImage = backgroundImage;
		}

		public void setBurglarAlarmPassword(String burglarAlarmPassword) {
			this.burglarAlarmPassword = burglarAlarmPassword;
		}

		public void setExpirationDate(Date expirationDate) {
			this.expirationDate = expirationDate;
		}

		public void setKnxIpServer(ServerConnection knxIpServer) {
			this.knxIpServer = knxIpServer;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setSendDateTime(SendDateTime sendDateTime) {
			this.sendDateTime = sendDateTime;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class SendDateTime {

			@ElementList(required = false, entry = "comobj", inline = true)
			protected List<DatetimeComobj> comobj;

			/**
			 * Required primitive: a document lacking at-startup is rejected, and an instance built
			 * in code defaults to false.
			 */
			@Attribute(name = "at-startup", required = true)
			protected boolean atStartup;

			/**
			 * Required like at-startup; defaults to false when built in code and never set.
			 */
			@Attribute(name = "after-modification", required = true)
			protected boolean afterModification;

			/**
			 * Gets the value of the comobj property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside this object. This is why there is
			 * not a <CODE>set</CODE> method for the comobj property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getComobj().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link DatetimeComobj }
			 * 
			 * 
			 * @return The comobjs
			 */
			public List<DatetimeComobj> getComobj() {
				if (comobj == null) {
					comobj = new ArrayList<DatetimeComobj>();
				}
				return this.comobj;
			}

			public boolean isAfterModification() {
				return afterModification;
			}

			public boolean isAtStartup() {
				return atStartup;
			}

			public void setAfterModification(boolean afterModification) {
				this.afterModification = afterModification;
			}

			public void setAtStartup(boolean atStartup) {
				this.atStartup = atStartup;
			}

		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Zones {

		/**
		 * Inline list: zone elements sit directly inside zones with no wrapper.
		 */
		@ElementList(required = false, entry = "zone", inline = true)
		protected List<Zone> zone;

		/**
		 * Gets the value of the zone property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the zone property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getZone().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Zone }
		 * 
		 * 
		 */

		public List<Zone> getZone() {
			if (zone == null) {
				zone = new ArrayList<Zone>();
			}
			return this.zone;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Zone {

			/**
			 * Required: every zone must contain a rooms element or parsing fails, though rooms
			 * itself may hold no room entries.
			 */
			@org.simpleframework.xml.Element(required = true, name = "rooms")
			protected Rooms rooms;

			/**
			 * Primitive int; 0 when built in code without setId.
			 */
			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = true)
			protected String name;

			@Attribute(name = "icon", required = false)
			protected String icon;

			/**
			 * Nullable so an absent attribute is not written; read through isExclude.
			 */
			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Recupera il valore della proprietà icon.
			 * 
			 */

			public String getIcon() {
				return icon;
			}

			public int getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			/**
			 * Recupera il valore della proprietà rooms.
			 * 
			 * @return possible object is {@link Rooms }
			 * 
			 */
			public Rooms getRooms() {
				return rooms;
			}

			/**
			 * Gets the value of the exclude property.
			 * 
			 * @return the exclude flag, false if not set
			 * 
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setExclude(Boolean value) {
				this.exclude = value;
			}

			/**
			 * Sets the value of the icon property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setIcon(String value) {
				this.icon = value;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 */
			public void setId(int value) {
				this.id = value;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Imposta il valore della proprietà rooms.
			 * 
			 * @param value
			 *            allowed object is {@link Rooms }
			 * 
			 */
			public void setRooms(Rooms value) {
				this.rooms = value;
			}

			/**
			 * <p>
			 * Classe Java per anonymous complex type.
			 * 
			 */
			public static class Rooms {

				@ElementList(required = false, entry = "room", inline = true)
				protected List<Room> room;

				/**
				 * Gets the value of the room property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside this object. This is
				 * why there is not a <CODE>set</CODE> method for the room
				 * property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getRoom().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list
				 * {@link Room }
				 * 
				 * 
				 */
				public List<Room> getRoom() {
					if (room == null) {
						room = new ArrayList<Room>();
					}
					return this.room;
				}

				/**
				 * <p>
				 * Classe Java per anonymous complex type.
				 * 
				 */
				public static class Room {

					/**
					 * Required element: each room must carry an elements child, even if it lists
					 * no element entries.
					 */
					@org.simpleframework.xml.Element(required = true, name = "elements")
					protected Elements elements;

					@Attribute(name = "id", required = true)
					protected int id;

					@Attribute(name = "name", required = true)
					protected String name;

					/**
					 * Optional per-room image reference; null when absent, with no fallback to the
					 * installation-wide background image applied here.
					 */
					@Attribute(name = "background-image", required = false)
					protected String backgroundImage;

					@Attribute(name = "icon", required = false)
					protected String icon;

					@Attribute(name = "exclude", required = false)
					protected Boolean exclude;

					/**
					 * Recupera il valore della proprietà backgroundImage.
					 * 
					 */

					public String getBackgroundImage() {
						return backgroundImage;
					}

					/**
					 * Recupera il valore della proprietà elements.
					 * 
					 * @return possible object is {@link Elements }
					 * 
					 */
					public Elements getElements() {
						return elements;
					}

					public String getIcon() {
						return icon;
					}

					public int getId() {
						return id;
					}

					public String getName() {
						return name;
					}

					/**
					 * Absent exclude reads as false.
					 */
					public boolean isExclude() {
						if (exclude == null) {
							return false;
						} else {
							return exclude;
						}
					}

					public void setBackgroundImage(String value) {
						this.backgroundImage = value;
					}

					/**
					 * Imposta il valore della proprietà elements.
					 * 
					 * @param value
					 *            allowed object is {@link Elements }
					 * 
					 */

					public void setElements(Elements value) {
						this.elements = value;
					}

					/**
					 * Sets the value of the exclude property.
					 * 
					 * @param value
					 *            allowed object is {@link Boolean }
					 * 
					 */

					public void setExclude(Boolean value) {
						this.exclude = value;
					}

					/**
					 * Sets the value of the icon property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */

					public void setIcon(String value) {
						this.icon = value;
					}

					/**
					 * Sets the value of the id property.
					 * 
					 */
					public void setId(int value) {
						this.id = value;
					}

					/**
					 * Sets the value of the name property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */

					public void setName(String value) {
						this.name = value;
					}

					/**
					 * <p>
					 * Classe Java per anonymous complex type.
					 * 
					 */
					public static class Elements {

						@ElementList(required = false, entry = "element", inline = true)
						protected List<Element> element;

						/**
						 * Gets the value of the element property.
						 * 
						 * <p>
						 * This accessor method returns a reference to the live
						 * list, not a snapshot. Therefore any modification you
						 * make to the returned list will be present inside
						 * this object. This is why there is not a <CODE>set
						 * </CODE> method for the element property.
						 * 
						 * <p>
						 * For example, to add a new item, do as follows:
						 * 
						 * <pre>
						 * getElement().add(newItem);
						 * </pre>
						 * 
						 * 
						 * <p>
						 * Objects of the following type(s) are allowed in the
						 * list {@link Element }
						 * 
						 * 
						 */
						public List<Element> getElement() {
							if (element == null) {
								element = new ArrayList<Element>();
							}
							return this.element;
						}

						/**
						 * <p>
						 * Classe Java per anonymous complex type.
						 * 
						 */
						public static class Element {

							@ElementList(required = false, entry = "comobj", inline = true)
							protected List<Comobj> comobj;

							@Attribute(name = "id", required = true)
							protected int id;

							@Attribute(name = "name", required = true)
							protected String name;

							/**
							 * Parsed as an ElementType constant; an unknown value fails
							 * deserialization of the document.
							 */
							@Attribute(name = "type", required = true)
							protected ElementType type;

							@Attribute(name = "icon", required = false)
							protected String icon;

							@Attribute(name = "exclude", required = false)
							protected Boolean exclude;

							/**
							 * Gets the value of the comobj property.
							 * 
							 * <p>
							 * This accessor method returns a reference to the
							 * live list, not a snapshot. Therefore any
							 * modification you make to the returned list will
							 * be present inside this object. This is why
							 * there is not a <CODE>set</CODE> method for the
							 * comobj property.
							 * 
							 * <p>
							 * For example, to add a new item, do as follows:
							 * 
							 * <pre>
							 * getComobj().add(newItem);
							 * </pre>
							 * 
							 * 
							 * <p>
							 * Objects of the following type(s) are allowed in
							 * the list {@link Comobj }
							 * 
							 * 
							 */
							public List<Comobj> getComobj() {
								if (comobj == null) {
									comobj = new ArrayList<Comobj>();
								}
								return this.comobj;
							}

							/**
							 * Gets the value of the icon property.
							 * 
							 * @return possible object is {@link String }
							 * 
							 */

							public String getIcon() {
								return icon;
							}

							/**
							 * Recupera il valore della proprietà id.
							 * 
							 */
							public int getId() {
								return id;
							}

							/**
							 * Gets the value of the name property.
							 * 
							 * @return possible object is {@link String }
							 * 
							 */

							public String getName() {
								return name;
							}

							/**
							 * Recupera il valore della proprietà type.
							 * 
							 * @return possible object is {@link ElementType }
							 * 
							 */
							public ElementType getType() {
								return type;
							}

							/**
							 * Gets the value of the exclude property.
							 * 
							 * @return the exclude flag, false if not set
							 * 
							 */
							public boolean isExclude() {
								if (exclude == null) {
									return false;
								} else {
									return exclude;
								}
							}

							public void setExclude(Boolean value) {
								this.exclude = value;
							}

							/**
							 * Sets the value of the icon property.
							 * 
							 * @param value
							 *            allowed object is {@link String }
							 * 
							 */

							public void setIcon(String value) {
								this.icon = value;
							}

							/**
							 * Sets the value of the id property.
							 * 
							 */
							public void setId(int value) {
								this.id = value;
							}

							/**
							 * Sets the value of the name property.
							 * 
							 * @param value
							 *            allowed object is {@link String }
							 * 
							 */

							public void setName(String value) {
								this.name = value;
							}

							/**
							 * Imposta il valore della proprietà type.
							 * 
							 * @param value
							 *            allowed object is {@link ElementType }
							 * 
							 */

							public void setType(ElementType value) {
								this.type = value;
							}

						}

					}

				}

			}

		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Scenes {

		@ElementList(required = false, entry = "scene", inline = true)
		protected List<Scene> scene;

		/**
		 * Gets the value of the scene property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the scene property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getScene().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Scene }
		 * 
		 * 
		 */

		public List<Scene> getScene() {
			if (scene == null) {
				scene = new ArrayList<Scene>();
			}
			return this.scene;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Scene {

			/**
			 * Required single element, not a list: a scene with no comobj child, or with more than
			 * one, does not map to this class.
			 */
			@org.simpleframework.xml.Element(required = true, name = "comobj")
			protected SceneComobj comobj;

			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = true)
			protected String name;

			@Attribute(name = "icon", required = false)
			protected String icon;

			/**
			 * Required; stored separately from id, so the two may differ and neither is checked
			 * for uniqueness here.
			 */
			@Attribute(name = "index", required = true)
			protected int index;

			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Required primitive: documents without enable-learn are rejected; defaults to false
			 * when built in code.
			 */
			@Attribute(name = "enable-learn", required = true)
			protected boolean enableLearn;

			/**
			 * Recupera il valore della proprietà comobj.
			 * 
			 * @return possible object is {@link SceneComobj }
			 * 
			 */
			public SceneComobj getComobj() {
				return comobj;
			}

			/**
			 * Gets the value of the icon property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getIcon() {
				return icon;
			}

			/**
			 * Recupera il valore della proprietà id.
			 * 
			 */
			public int getId() {
				return id;
			}

			/**
			 * Recupera il valore della proprietà index.
			 * 
			 */
			public int getIndex() {
				return index;
			}

			/**
			 * Gets the value of the name property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getName() {
				return name;
			}

			/**
			 * Recupera il valore della proprietà enableLearn.
			 * 
			 */
			public boolean isEnableLearn() {
				return enableLearn;
			}

			/**
			 * Absent exclude reads as false.
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setComobj(SceneComobj value) {
				this.comobj = value;
			}

			/**
			 * Sets the value of the enableLearn property.
			 * 
			 */

			public void setEnableLearn(boolean value) {
				this.enableLearn = value;
			}

			public void setExclude(Boolean value) {
				this.exclude = value;
			}

			/**
			 * Sets the value of the icon property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setIcon(String value) {
				this.icon = value;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 */
			public void setId(int value) {
				this.id = value;
			}

			/**
			 * Sets the value of the index property.
			 * 
			 */
			public void setIndex(int value) {
				this.index = value;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setName(String value) {
				this.name = value;
			}

		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 * <p>
	 * Il seguente frammento di schema specifica il contenuto previsto contenuto
	 * in questa classe.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
	 *       &lt;attribute name="link" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
	 *       &lt;anyAttribute/>
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	public static class Message {

		/**
		 * Held as plain text; no URI validation is done here.
		 */
		@Attribute(name = "link", required = false)
		protected String link;

		/**
		 * Element text content; null when the element is empty or absent.
		 */
		@Text(required = false)
		protected String value;

		/**
		 * Gets the value of the link property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */

		public String getLink() {
			return link;
		}

		/**
		 * Recupera il valore della proprietà value.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Sets the value of the link property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */

		public void setLink(String value) {
			this.link = value;
		}

		/**
		 * Imposta il valore della proprietà value.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setValue(String value) {
			this.value = value;
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Notifications {

		@ElementList(inline = true, entry = "notification", required = false)
		protected List<Notification> notification;

		/**
		 * Gets the value of the notification property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the notification property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getNotification().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Notification }
		 * 
		 * 
		 */
		public List<Notification> getNotification() {
			if (notification == null) {
				notification = new ArrayList<Notification>();
			}
			return this.notification;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Notification {

			/**
			 * Required single comobj; a notification without it fails to parse.
			 */
			@org.simpleframework.xml.Element(required = true, name = "comobj")
			protected Comobj comobj;

			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = false)
			protected String name;

			/**
			 * Required and kept as free text; no set of allowed values is enforced here.
			 */
			@Attribute(name = "edge", required = true)
			protected String edge;

			/**
			 * Required text; display-text-exit below is optional and stays null when absent.
			 */
			@Attribute(name = "display-text", required = true)
			protected String displayText;

			@Attribute(name = "display-text-exit", required = false)
			protected String displayTextExit;

			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Recupera il valore della proprietà comobj.
			 * 
			 * @return possible object is {@link Comobj }
			 * 
			 */
			public Comobj getComobj() {
				return comobj;
			}

			/**
			 * Gets the value of the displayText property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getDisplayText() {
				return displayText;
			}

			/**
			 * Gets the value of the displayTextExit property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getDisplayTextExit() {
				return displayTextExit;
			}

			/**
			 * Recupera il valore della proprietà edge.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getEdge() {
				return edge;
			}

			/**
			 * Recupera il valore della proprietà id.
			 * 
			 */
			public int getId() {
				return id;
			}

			/**
			 * Gets the value of the name property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getName() {
				return name;
			}

			/**
			 * Gets the value of the exclude property.
			 * 
			 * @return the exclude flag, false if not set
			 * 
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setComobj(Comobj value) {
				this.comobj = value;
			}

			/**
			 * Sets the value of the displayText property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setDisplayText(String value) {
				this.displayText = value;
			}

			/**
			 * Sets the value of the displayTextExit property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setDisplayTextExit(String value) {
				this.displayTextExit = value;
			}

			/**
			 * Sets the value of the edge property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setEdge(String value) {
				this.edge = value;
			}

			/**
			 * Sets the value of the exclude property.
			 * 
			 * @param value
			 *            allowed object is {@link Boolean }
			 * 
			 */

			public void setExclude(Boolean value) {
				this.exclude = value;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 */
			public void setId(int value) {
				this.id = value;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setName(String value) {
				this.name = value;
			}

		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class BurglarAlarm {

		/**
		 * Inline list of area elements directly under burglar-alarm.
		 */
		@ElementList(entry = "area", inline = true, required = false)
		protected List<Area> area;

		/**
		 * Optional; null when the document has no general element.
		 */
		@org.simpleframework.xml.Element(required = false, name = "general")
		protected General general;

		/**
		 * Gets the value of the area property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the area property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getArea().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Area }
		 * 
		 * 
		 */
		public List<Area> getArea() {
			if (area == null) {
				area = new ArrayList<Area>();
			}
			return this.area;
		}

		/**
		 * Recupera il valore della proprietà general.
		 * 
		 * @return possible object is {@link General }
		 * 
		 */
		public General getGeneral() {
			return general;
		}

		/**
		 * Imposta il valore della proprietà general.
		 * 
		 * @param value
		 *            allowed object is {@link General }
		 * 
		 */
		public void setGeneral(General value) {
			this.general = value;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class General {

			@ElementList(required = false, entry = "comobj", inline = true)
			protected List<AlarmComobj> comobj;

			/**
			 * Gets the value of the comobj property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside this object. This is why there is
			 * not a <CODE>set</CODE> method for the comobj property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getComobj().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link AlarmComobj }
			 * 
			 * 
			 */
			public List<AlarmComobj> getComobj() {
				if (comobj == null) {
					comobj = new ArrayList<AlarmComobj>();
				}
				return this.comobj;
			}

		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Area {

			/**
			 * Both inline lists here use distinct entry names, comobj and sector, which is what
			 * lets the parser tell the mixed children apart.
			 */
			@ElementList(required = false, entry = "comobj", inline = true)
			protected List<AlarmComobj> comobj;

			@ElementList(required = false, entry = "sector", inline = true)
			protected List<Sector> sector;

			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = true)
			protected String name;

			@Attribute(name = "icon", required = false)
			protected String icon;

			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Gets the value of the comobj property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside this object. This is why there is
			 * not a <CODE>set</CODE> method for the comobj property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getComobj().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link AlarmComobj }
			 * 
			 * 
			 */
			public List<AlarmComobj> getComobj() {
				if (comobj == null) {
					comobj = new ArrayList<AlarmComobj>();
				}
				return this.comobj;
			}

			/**
			 * Gets the value of the icon property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getIcon() {
				return icon;
			}

			/**
			 * Recupera il valore della proprietà id.
			 * 
			 */
			public int getId() {
				return id;
			}

			/**
			 * Gets the value of the name property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getName() {
				return name;
			}

			/**
			 * Same lazy-creation rule: never null, and changes to the returned list are kept.
			 */
			public List<Sector> getSector() {
				if (sector == null) {
					sector = new ArrayList<Sector>();
				}
				return this.sector;
			}

			/**
			 * Gets the value of the exclude property.
			 * 
			 * @return the exclude flag, false if not set
			 * 
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setExclude(Boolean value) {
				this.exclude = value;
			}

			/**
			 * Sets the value of the icon property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setIcon(String value) {
				this.icon = value;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 */
			public void setId(int value) {
				this.id = value;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setName(String value) {
				this.name = value;
			}

			/**
			 * <p>
			 * Classe Java per anonymous complex type.
			 * 
			 */
			public static class Sector {

				@ElementList(required = false, entry = "comobj", inline = true)
				protected List<AlarmComobj> comobj;

				/**
				 * Optional; null when the sector has no sensors element, unlike the list getters
				 * which never return null.
				 */
				@org.simpleframework.xml.Element(required = false, name = "sensors")
				protected Sensors sensors;

				@Attribute(name = "icon", required = false)
				protected String icon;

				@Attribute(name = "id", required = true)
				protected int id;

				@Attribute(name = "name", required = true)
				protected String name;

				@Attribute(name = "exclude", required = false)
				protected Boolean exclude;

				/**
				 * Gets the value of the comobj property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside this object. This is
				 * why there is not a <CODE>set</CODE> method for the comobj
				 * property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getComobj().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list
				 * {@link AlarmComobj }
				 * 
				 * 
				 */
				public List<AlarmComobj> getComobj() {
					if (comobj == null) {
						comobj = new ArrayList<AlarmComobj>();
					}
					return this.comobj;
				}

				/**
				 * Gets the value of the icon property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */

				public String getIcon() {
					return icon;
				}

				/**
				 * Recupera il valore della proprietà id.
				 * 
				 */
				public int getId() {
					return id;
				}

				/**
				 * Gets the value of the name property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */

				public String getName() {
					return name;
				}

				/**
				 * Recupera il valore della proprietà sensors.
				 * 
				 * @return possible object is {@link Sensors }
				 * 
				 */
				public Sensors getSensors() {
					return sensors;
				}

				/**
				 * Gets the value of the exclude property.
				 * 
				 * @return the exclude flag, false if not set
				 * 
				 */
				public boolean isExclude() {
					if (exclude == null) {
						return false;
					} else {
						return exclude;
					}
				}

				public void setExclude(Boolean value) {
					this.exclude = value;
				}

				/**
				 * Sets the value of the icon property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */

				public void setIcon(String value) {
					this.icon = value;
				}

				/**
				 * Sets the value of the id property.
				 * 
				 */
				public void setId(int value) {
					this.id = value;
				}

				/**
				 * Sets the value of the name property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */

				public void setName(String value) {
					this.name = value;
				}

				/**
				 * Imposta il valore della proprietà sensors.
				 * 
				 * @param value
				 *            allowed object is {@link Sensors }
				 * 
				 */
				public void setSensors(Sensors value) {
					this.sensors = value;
				}

				/**
				 * <p>
				 * Classe Java per anonymous complex type.
				 * 
				 */
				public static class Sensors {

					@ElementList(required = false, entry = "sensor", inline = true)
					protected List<Sensor> sensor;

					/**
					 * Gets the value of the sensor property.
					 * 
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside this
					 * object. This is why there is not a <CODE>set</CODE>
					 * method for the sensor property.
					 * 
					 * <p>
					 * For example, to add a new item, do as follows:
					 * 
					 * <pre>
					 * getSensor().add(newItem);
					 * </pre>
					 * 
					 * 
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link Sensor }
					 * 
					 * 
					 */
					public List<Sensor> getSensor() {
						if (sensor == null) {
							sensor = new ArrayList<Sensor>();
						}
						return this.sensor;
					}

					/**
					 * <p>
					 * Classe Java per anonymous complex type.
					 * 
					 */
					public static class Sensor {

						@ElementList(required = false, entry = "comobj", inline = true)
						protected List<Comobj> comobj;

						@Attribute(name = "id", required = true)
						protected int id;

						@Attribute(name = "name", required = true)
						protected String name;

						@Attribute(name = "type", required = true)
						protected ElementType type;

						/**
						 * Required reference to a room id; nothing here checks that a room with
						 * this id exists.
						 */
						@Attribute(name = "associated-room-id", required = true)
						protected int associatedRoomId;

						@Attribute(name = "icon", required = false)
						protected String icon;

						@Attribute(name = "exclude", required = false)
						protected Boolean exclude;

						/**
						 * Gets the value of the comobj property.
						 * 
						 * <p>
						 * This accessor method returns a reference to the live
						 * list, not a snapshot. Therefore any modification you
						 * make to the returned list will be present inside
						 * this object. This is why there is not a
						 * <CODE>set</CODE> method for the comobj property.
						 * 
						 * <p>
						 * For example, to add a new item, do as follows:
						 * 
						 * <pre>
						 * getComobj().add(newItem);
						 * </pre>
						 * 
						 * 
						 * <p>
						 * Objects of the following type(s) are allowed in the
						 * list {@link Comobj }
						 * 
						 * 
						 */
						public List<Comobj> getComobj() {
							if (comobj == null) {
								comobj = new ArrayList<Comobj>();
							}
							return this.comobj;
						}

						/**
						 * Recupera il valore della proprietà associatedRoomId.
						 * 
						 */
						public int getAssociatedRoomId() {
							return associatedRoomId;
						}

						/**
						 * Gets the value of the icon property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */

						public String getIcon() {
							return icon;
						}

						/**
						 * Recupera il valore della proprietà id.
						 * 
						 */
						public int getId() {
							return id;
						}

						/**
						 * Gets the value of the name property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */

						public String getName() {
							return name;
						}

						/**
						 * Recupera il valore della proprietà type.
						 * 
						 * @return possible object is {@link ElementType }
						 * 
						 */
						public ElementType getType() {
							return type;
						}

						/**
						 * Gets the value of the exclude property.
						 * 
						 * @return the exclude flag, false if not set
						 * 
						 */

						public boolean isExclude() {
							if (exclude == null) {
								return false;
							} else {
								return exclude;
							}
						}

						/**
						 * Sets the value of the associatedRoomId property.
						 * 
						 */
						public void setAssociatedRoomId(int value) {
							this.associatedRoomId = value;
						}

						public void setExclude(Boolean value) {
							this.exclude = value;
						}

						/**
						 * Sets the value of the icon property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */

						public void setIcon(String value) {
							this.icon = value;
						}

						/**
						 * Sets the value of the id property.
						 * 
						 */
						public void setId(int value) {
							this.id = value;
						}

						/**
						 * Sets the value of the name property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */

						public void setName(String value) {
							this.name = value;
						}

						/**
						 * Imposta il valore della proprietà type.
						 * 
						 * @param value
						 *            allowed object is {@link ElementType }
						 * 
						 */

						public void setType(ElementType value) {
							this.type = value;
						}

					}

				}

			}

		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	public static class Cameras {

		@ElementList(required = false, entry = "camera", inline = true)
		protected List<Camera> camera;

		/**
		 * Gets the value of the camera property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the camera property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getCamera().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Camera }
		 * 
		 * 
		 */
		public List<Camera> getCamera() {
			if (camera == null) {
				camera = new ArrayList<Camera>();
			}
			return this.camera;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		public static class Camera {

			/**
			 * Optional; null when the camera has no onvif-host element.
			 */
			@org.simpleframework.xml.Element(required = false, name = "onvif-host")
			protected OnvifHost onvifHost;

			@ElementList(required = false, entry = "stream", inline = true)
			protected List<Stream> stream;

			@Attribute(name = "id", required = true)
			protected int id;

			@Attribute(name = "name", required = true)
			protected String name;

			@Attribute(name = "login", required = false)
			protected String login;

			/**
			 * Held as plain text exactly as read from the document.
			 */
			@Attribute(name = "password", required = false)
			protected String password;

			@Attribute(name = "icon", required = false)
			protected String icon;

			@Attribute(name = "exclude", required = false)
			protected Boolean exclude;

			/**
			 * Recupera il valore della proprietà onvifHost.
			 * 
			 * @return possible object is {@link OnvifHost }
			 * 
			 */
			public OnvifHost getOnvifHost() {
				return onvifHost;
			}

			/**
			 * Gets the value of the stream property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside this object. This is why there is
			 * not a <CODE>set</CODE> method for the stream property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getStream().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link Stream }
			 * 
			 * 
			 */
			public List<Stream> getStream() {
				if (stream == null) {
					stream = new ArrayList<Stream>();
				}
				return this.stream;
			}

			/**
			 * Gets the value of the icon property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getIcon() {
				return icon;
			}

			/**
			 * Recupera il valore della proprietà id.
			 * 
			 */
			public int getId() {
				return id;
			}

			/**
			 * Gets the value of the login property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getLogin() {
				return login;
			}

			/**
			 * Gets the value of the name property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getName() {
				return name;
			}

			/**
			 * Gets the value of the password property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */

			public String getPassword() {
				return password;
			}

			/**
			 * Gets the value of the exclude property.
			 * 
			 * @return the exclude flag, false if not set
			 * 
			 */
			public boolean isExclude() {
				if (exclude == null) {
					return false;
				} else {
					return exclude;
				}
			}

			public void setExclude(Boolean value) {
				this.exclude = value;
			}

			/**
			 * Sets the value of the icon property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setIcon(String value) {
				this.icon = value;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 */
			public void setId(int value) {
				this.id = value;
			}

			/**
			 * Sets the value of the login property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setLogin(String value) {
				this.login = value;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Imposta il valore della proprietà onvifHost.
			 * 
			 * @param value
			 *            allowed object is {@link OnvifHost }
			 * 
			 */
			public void setOnvifHost(OnvifHost value) {
				this.onvifHost = value;
			}

			/**
			 * Sets the value of the password property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */

			public void setPassword(String value) {
				this.password = value;
			}

			/**
			 * <p>
			 * Classe Java per anonymous complex type.
			 * 
			 * <p>
			 * Il seguente frammento di schema specifica il contenuto previsto
			 * contenuto in questa classe.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;simpleContent>
			 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
			 *       &lt;attribute name="external-port" type="{http://www.w3.org/2001/XMLSchema}int" />
			 *       &lt;anyAttribute/>
			 *     &lt;/extension>
			 *   &lt;/simpleContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			public static class OnvifHost {

				/**
				 * Integer rather than int so an absent port stays null instead of reading as 0.
				 */
				@Attribute(name = "external-port", required = false)
				protected Integer externalPort;

				@Text(required = false)
				protected String value;

				/**
				 * Gets the value of the externalPort property.
				 * 
				 * @return possible object is {@link Integer }
				 * 
				 */

				public Integer getExternalPort() {
					return externalPort;
				}

				/**
				 * Recupera il valore della proprietà value.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getValue() {
					return value;
				}

				/**
				 * Sets the value of the externalPort property.
				 * 
				 * @param value
				 *            allowed object is {@link Integer }
				 * 
				 */

				public void setExternalPort(Integer value) {
					this.externalPort = value;
				}

				/**
				 * Imposta il valore della proprietà value.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setValue(String value) {
					this.value = value;
				}

			}

			/**
			 * <p>
			 * Classe Java per anonymous complex type.
			 * 
			 * <p>
			 * Il seguente frammento di schema specifica il contenuto previsto
			 * contenuto in questa classe.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;simpleContent>
			 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
			 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *       &lt;attribute name="profile-token" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *       &lt;attribute name="external-port" type="{http://www.w3.org/2001/XMLSchema}int" />
			 *       &lt;anyAttribute/>
			 *     &lt;/extension>
			 *   &lt;/simpleContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			public static class Stream {

				/**
				 * Parsed as a CameraStreamNames constant; an unknown name fails deserialization of
				 * the document.
				 */
				@Attribute(name = "name", required = true)
				protected CameraStreamNames name;

				@Attribute(name = "profile-token", required = false)
				protected String profileToken;

				/**
				 * Nullable so "no port given" stays distinct from port 0.
				 */
				@Attribute(name = "external-port", required = false)
				protected Integer externalPort;

				/**
				 * Element text; null when the stream element has no content.
				 */
				@Text(required = false)
				protected String value;

				/**
				 * Gets the value of the externalPort property.
				 * 
				 * @return possible object is {@link Integer }
				 * 
				 */

				public Integer getExternalPort() {
					return externalPort;
				}

				/**
				 * Gets the value of the name property.
				 * 
				 * @return possible object is {@link CameraStreamNames }
				 * 
				 */

				public CameraStreamNames getName() {
					return name;
				}

				/**
				 * Gets the value of the profileToken property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */

				public String getProfileToken() {
					return profileToken;
				}

				/**
				 * Recupera il valore della proprietà value.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getValue() {
					return value;
				}

				/**
				 * Sets the value of the externalPort property.
				 * 
				 * @param value
				 *            allowed object is {@link Integer }
				 * 
				 */

				public void setExternalPort(Integer value) {
					this.externalPort = value;
				}

				/**
				 * Sets the value of the name property.
				 * 
				 * @param value
				 *            allowed object is {@link CameraStreamNames }
				 * 
				 */

				public void setName(CameraStreamNames value) {
					this.name = value;
				}

				/**
				 * Sets the value of the profileToken property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */

				public void setProfileToken(String value) {
					this.profileToken = value;
				}

				/**
				 * Imposta il valore della proprietà value.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setValue(String value) {
					this.value = value;
				}

			}

		}

	}

}
