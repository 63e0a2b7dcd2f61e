CREATE TABLE case_supplement (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	case_id BIGINT,
	treatment_record TEXT,
	operation_name VARCHAR(500),
	product_info TEXT,
	auxiliary_info TEXT,
	diagnosis_info TEXT,
	past_history TEXT,
	family_history TEXT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
