-- Host part: configuration of the XMPP server (Debian's prosody) that the app's real-time chat
-- (MessageService) and the backend stand-in use on this machine. start.sh fills XMPP_DIR.
local dir = os.getenv("XMPP_DIR")
data_path = dir .. "/data"
pidfile = dir .. "/prosody.pid"
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "register" }
modules_disabled = { "s2s" }
authentication = "internal_plain"
-- The backend stand-in makes each doctor's account (in-band registration) and its own admin account.
allow_registration = true
storage = "memory"
-- The app requires TLS; the backend's own connections go without it.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
log = { info = dir .. "/prosody.log", error = dir .. "/prosody.err" }
certificates = dir
-- The app's XMPP domain (Valderix.getXMPPServiceName) and the domain of the admin account that sends notices.
VirtualHost "xmpp.service.example"
    ssl = { key = dir .. "/xmpp.service.example.key", certificate = dir .. "/xmpp.service.example.crt" }
VirtualHost "xmpp.example"
